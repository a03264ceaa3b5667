/*
 * Builds the saved-state Bundle when the registry asks for it. Type 0 first writes the current
 * values of the handle's two source maps back into the handle through i1lLLiILI, then turns its
 * entries into a Bundle. Other types save the registry and store each saved list as a parcelable
 * ArrayList.
 */
package app.savedstate

import android.os.Bundle
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.core.os.bundleOf
import androidx.lifecycle.internal.SavedStateHandleImpl
import androidx.savedstate.SavedStateRegistry
import java.util.ArrayList

/**
 * Supplies saved state as a [Bundle]: type 0 saves a [SavedStateHandleImpl], any other type a [SaveableStateRegistry].
 */
class StateBundleProvider(
    val t: Any,
    val i: Int
) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = when (i) {
        0 -> {
            val handle = t as SavedStateHandleImpl
            // Iterate over copies, as writing a value may change the handle's maps
            handle.IlLL11iiiIlLL.toMap().forEach { (key, value) ->
                handle.i1lLLiILI(key, value.value)
            }
            handle.i1iL1ILlll1lL.toMap().forEach { (key, value) ->
                handle.i1lLLiILI(key, value.saveState())
            }

            // bundleOf throws IllegalArgumentException for any value type a Bundle cannot hold.
            bundleOf(*handle.i1lLLiILI.toList().toTypedArray())
        }

        else -> {
            val items = (t as SaveableStateRegistry).performSave().mapValues {
                val resource = it.value as List<*>
                // putParcelableArrayList needs an ArrayList, so an existing one is reused and any
                // other list is copied.
                val arrayList = if (resource is ArrayList<*>) resource else resource.toCollection(java.util.ArrayList())
                arrayList
            }

            Bundle().apply {
                items.forEach { (key, value) ->
                    putParcelableArrayList(key, value as java.util.ArrayList<out android.os.Parcelable?>?)
                }
            }
        }
    }
}
