/*
 * Mirrors the comment field into the view model's feedback state on every text change. The before
 * and after callbacks do nothing.
 */
package app.feedback.ui2

import android.text.Editable
import android.text.TextWatcher
import nl.syrirel.app.feedback.FeedbackActivity

class FeedbackTextWatcher(
    val activity: FeedbackActivity,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null text is stored as an empty string.
        activity.viewModel.feedbackState.comment = s?.toString().orEmpty()
    }
}
