/*
 * Handles feedback events by showing the feature feedback form as a dialog fragment inside the
 * given fragment, passing the feature id under the key "feature" and using a fixed tag.
 */
package app.feedback7

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.feedback.FeatureId
import feature.feedback.FeedbackEventHandler
import nl.syrirel.app.feature.form.FeatureFeedbackFormFragment
import ui.dialogs.showDialogSafely

class FeedbackFormBridge(private val fragment: Fragment) : FeedbackEventHandler {

    override fun dispatchEvent(feature: FeatureId) {

        // childFragmentManager throws when the fragment is not attached, so an unattached fragment
        // gives null and the event is ignored.
        val fm = if (fragment.isAdded) fragment.childFragmentManager else null


        if (fm != null) {
            val formFragment = FeatureFeedbackFormFragment().apply {
                arguments = bundleOf("feature" to feature)
            }

            showDialogSafely(
                formFragment,
                fragment.activity,
                fm,
                "TAG_FEATURE_FEEDBACK"
            )
        }
    }
}
