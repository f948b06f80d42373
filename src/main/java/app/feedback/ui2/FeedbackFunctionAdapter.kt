/*
 * Serves one callback with two behaviours, chosen by the index fixed at construction. Index 0
 * draws a feedback model onto the receiving activity, and any other index logs a thrown error.
 * Both branches ignore the continuation argument and return Unit straight away.
 */
package app.feedback.ui2

import app.bindings.setShow
import app.logging.Logger2
import com.bumptech.glide.Glide
import feedback2.FeedbackUIModel
import kotlin.jvm.internal.AdaptedFunctionReference
import nl.syrirel.R
import nl.syrirel.app.feedback.FeedbackActivity

/**
 * Suspend callback adapter: index 0 renders a [FeedbackUIModel] on a [FeedbackActivity],
 * any other index logs a failure to save filters.
 */
class FeedbackFunctionAdapter(
    arity: Int,
    receiver: Any?,
    kind: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val index: Int,
) : AdaptedFunctionReference(arity, receiver, kind, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(value: Any?, continuation: Any?): Any? {
        when (index) {
            0 -> {
                val feedbackModel = value as FeedbackUIModel?
                val activity = receiver as FeedbackActivity
                with(activity) {
                    // A null model leaves the screen untouched but still returns Unit.
                    if (feedbackModel != null) {
                        val activityDetails = feedbackModel.activityDetails
                        val binding = binding
                        // The activity's name fills the placeholder of the comment_trainer string
                        // shown in the errorText view.
                        binding.errorText.text = getString(
                            R.string.comment_trainer, activityDetails.name
                        )
                        Glide.with(this)
                            .load(activityDetails.imageUrl)
                            .centerCrop()
                            .into(binding.iconImage)
                        // Visibility of the did-not-go button follows isClassFeedbackAvailable for
                        // this model.
                        binding.didNotGoAnswerButton.setShow(feedbackModel.isClassFeedbackAvailable, null)
                    }
                }
                return Unit
            }

            else -> {
                // The cast throws if anything but a Throwable reaches this branch, and the logged
                // message appends the error's cause, which may be null.
                val error = value as Throwable
                Logger2.logError(error, "Error saving filters: " + error.cause)
                return Unit
            }
        }
    }
}
