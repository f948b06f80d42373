/*
 * Shows a closed question as two chips in a chip container. Assigning question rebuilds the chips
 * from the model's first and second option and checks the one equal to the stored answer. The
 * container's checked-change listener, installed in onFinishInflate, turns the checked chip back
 * into a FeedbackAnswer for onAnswerGivenCallback. The binding exists only once inflation has
 * finished, so a question assigned earlier is stored but its chips are never built.
 */
package nl.syrirel.app.feedback.dynamic.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.chip.Chip
import app.feedback2.FeedbackAnswer
import nl.syrirel.R
import nl.syrirel.databinding.ViewFeedbackClosedQuestionBinding
import app.feedback3.FeedbackQuestionUiModel as FeedbackQuestionUIModel

@StabilityInferred(parameters = 0)
class FeedbackClosedQuestionView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private var binding: ViewFeedbackClosedQuestionBinding? = null
    var question: FeedbackQuestionUIModel.ClosedUIModel? = null
        set(value) {
            field = value

            if (value != null) {
                binding?.afcqContainer?.apply {
                    // Clearing the container first keeps repeated assignments from stacking extra
                    // chips.
                    removeAllViews()
                    val option = value.model.options
                    val firstChip = createChip(option.firstOption)
                    val secondChip = createChip(option.secondOption)

                    addView(firstChip)
                    addView(secondChip)

                    // The ids are read after addView, and an answer equal to neither option leaves
                    // both chips unchecked.
                    when (value.answer) {
                        option.firstOption -> firstChip.id
                        option.secondOption -> secondChip.id
                        else -> null
                    }?.let {
                        check(it)
                    }
                }
            }
        }

    var onAnswerGivenCallback: ((FeedbackAnswer) -> Unit)? = null

    private fun createChip(option: FeedbackAnswer): Chip {
        return Chip(context, null, R.attr.feedbackChipStyle).apply {
            text = option.label
            // The option's value is stored in contentDescription, so the listener in
            // onFinishInflate can rebuild the answer from the chip alone.
            contentDescription = option.value
            width = resources.getDimension(R.dimen.feedbackChipWidth).toInt()

            // Only the values good and can_improve get an icon, tinted white; any other value
            // gives a text-only chip.
            val icon = when(option.value) {
                "good" -> R.drawable.ic_feedback_good
                "can_improve" -> R.drawable.ic_feedback_to_improve
                else -> null
            }

            icon?.let {
                setChipIconResource(it)
                setChipIconTintResource(R.color.white)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ViewFeedbackClosedQuestionBinding.bind(this)
        // When nothing is checked, the id matches no chip, findViewById returns null and the
        // callback is skipped.
        binding?.afcqContainer?.setOnCheckedChangeListener { group, checkedId ->
            group.findViewById<Chip>(checkedId)?.let { chip ->
                onAnswerGivenCallback?.invoke(FeedbackAnswer(label = chip.text as String, value = chip.contentDescription as String))
            }
        }
    }
}
