package app.listeners

import com.google.android.gms.tasks.OnSuccessListener

/** A task's success listener that hands the result to [block]. */
class ListenerAdapter<T>(private val block: (T) -> Unit, val kind: Int) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        block(result)
    }
}
