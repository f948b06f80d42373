/*
 * Shows a short feedback-failure toast when an error state arrives; every other UiState is
 * ignored.
 */
package app.feedback8

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.livedata.UiState
import nl.syrirel.app.R

class FeedbackToastHandler(private val fragment: Fragment) : (UiState) -> Unit {
    override fun invoke(state: UiState) {
        when (state) {
            is UiState.ErrorState -> {
                // Without an attached context no toast is shown.
                fragment.context?.let {
                    Toast.makeText(
                        it,
                        R.string.feedback_failure,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> Unit
        }
    }
}
