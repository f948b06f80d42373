/*
 * Dismisses the feedback form for each load state, and on failure first shows a short failure
 * snackbar.
 */
package app.feedback8

import app.invoice.state.InvoiceLoadState
import app.ui5.showSnackbarWithResource
import nl.syrirel.app.R
import nl.syrirel.app.feature.form.FeatureFeedbackFormFragment

class FeedbackResultHandler(private val fragment: FeatureFeedbackFormFragment) : (InvoiceLoadState) -> Unit {
    override fun invoke(state: InvoiceLoadState) {
        when (state) {
            InvoiceLoadState.Loading -> fragment.dismiss()
            InvoiceLoadState.Failed -> {
                // With no activity attached the snackbar is skipped, but the dismiss below still
                // runs.
                fragment.activity?.showSnackbarWithResource(
                    resourceId = R.string.feature_feedback_failure,
                    withLengthLong = false
                )
                fragment.dismiss()
            }
        }
    }
}
