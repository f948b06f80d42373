/*
 * Dispatches on variant to one of five bodies, each casting the shared receiver to its own type: a
 * flip-card digit offset, an optional callback, a start-section event, or an argument list built
 * from a fragment's arguments bundle. Both fragment branches read a Serializable from the bundle,
 * with a separate path on API 33 and above, and fail if it is absent.
 */
package app.feedback.ui

import android.os.Build
import androidx.camera.camera2.internal.I0_2
import androidx.compose.foundation.text.input.internal.i
import java.io.Serializable
import app.feedback3.FeedbackFormArgs
import app.start.StartViewModel
import app.start.events.PrimarySectionEvent
import app.start.events.SecondarySectionEvent
import app.start.events.TertiarySectionEvent
import app.start.model.SectionType
import nl.syrirel.app.feature.form.FeatureFeedbackFormFragment
import nl.syrirel.app.feedback.dynamic.FeedbackFormFragment
import nl.syrirel.presentation.feedback.dynamic.model.FeedbackFormUIModel

// Runs the body selected by [variant] against [receiver].
class FeedbackArgsLambda(@JvmField val receiver: Any?, @JvmField val variant: Int) : () -> Any? {
    override fun invoke(): Any? {
        val receiver = this.receiver
        return when (variant) {
            0 -> {
                val state = receiver as FlipCardDigitCounterState
                state.currentDigitOffset(state.currentLayout)
            }
            1 -> {
                (receiver as (() -> Any?)?)?.invoke()
                Unit
            }
            2 -> {
                val viewModel = receiver as StartViewModel
                val events = viewModel.events
                // Only the three listed section types emit an event; any other value emits
                // nothing, but the events object is returned in every case.
                when (viewModel.arguments.section) {
                    SectionType.PRIMARY -> events.emit(PrimarySectionEvent(2))
                    SectionType.SECONDARY -> events.emit(SecondarySectionEvent(3))
                    SectionType.TERTIARY -> events.emit(TertiarySectionEvent(2))
                    else -> {}
                }
                events
            }
            3 -> {
                val fragment = receiver as FeatureFeedbackFormFragment
                val bundle = fragment.requireArguments()
                val feature: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                    I0_2.d(bundle)
                } else {
                    // Before API 33 the value comes from the untyped getSerializable with a safe
                    // cast, so a value of the wrong type becomes null and then fails
                    // requireNotNull with IllegalArgumentException.
                    bundle.getSerializable("feature") as? Serializable
                }
                requireNotNull(feature)
                Sm.a_2(arrayListOf<Any>(feature), 2)
            }
            else -> {
                val fragment = receiver as FeedbackFormFragment
                val bundle = fragment.requireArguments()
                val formModel: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                    i.c(bundle)
                } else {
                    bundle.getSerializable("feedbackForm") as? FeedbackFormUIModel
                }
                requireNotNull(formModel)
                // The form model is wrapped in FeedbackFormArgs before going into the
                // single-element list.
                Sm.a_2(arrayListOf<Any>(FeedbackFormArgs(formModel as FeedbackFormUIModel)), 2)
            }
        }
    }
}
