package feedback

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Listener of Play's review request (case 2): with a ReviewInfo it launches the review flow on the
 * activity and, once launched, runs onSuccess. onRated runs when the request or the flow ends.
 */
class ReviewCompleteListener(
    private val caseIndex: Int,
    private val manager: ReviewManager,
    private val context: Context,
    private val onRated: () -> Unit,
    private val onSuccess: () -> Unit
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        val activity = context as? Activity
        if (!task.isSuccessful || activity == null) {
            onRated()
            return
        }
        manager.launchReviewFlow(activity, task.result).addOnCompleteListener { flow ->
            if (flow.isSuccessful) onSuccess()
            onRated()
        }
    }
}
