/*
 * Shows a free-text question whose edit field reports its text through onAnswerGivenCallback. An
 * AnswerTextWatcher is attached to the field once the layout has inflated. Reads and writes of
 * question go through FeedbackOpenQuestionDelegate, which is handed this view.
 */
package nl.syrirel.app.feedback.dynamic.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import app.feedback9.FeedbackOpenQuestionDelegate
import nl.syrirel.databinding.ViewFeedbackOpenQuestionBinding
import app.feedback3.FeedbackQuestionUiModel as FeedbackQuestionUIModel

@StabilityInferred(parameters = 0)
class FeedbackOpenQuestionView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    internal var binding: ViewFeedbackOpenQuestionBinding? = null

    private var _question: FeedbackQuestionUIModel.OpenUIModel? by FeedbackOpenQuestionDelegate(this)

    var question: FeedbackQuestionUIModel.OpenUIModel?
        get() = _question
        set(value) {
            _question = value
        }

    var onAnswerGivenCallback: ((String) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = ViewFeedbackOpenQuestionBinding.bind(this).apply {
            // textWatcher is declared further down, but as a property initializer it is already
            // set when onFinishInflate runs after construction.
            fragOpinionInsert.addTextChangedListener(textWatcher)
        }
    }

    inner class AnswerTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // This runs after every edit, including text set from code, and passes the whole
            // current text rather than only the changed part.
            onAnswerGivenCallback?.invoke(s.toString())
        }
    }

    internal val textWatcher = AnswerTextWatcher()
}
