/*
 * Shows a single- or multi-select question as a chip group. Assigning question rebuilds one chip
 * per option, copies the model's selection mode onto the group and checks each chip whose option
 * is in the stored answer. Every check change on a chip recomputes the full selection with
 * getSelectedOptions and sends it to onOptionSelected. As with the binding created in
 * onFinishInflate, a question assigned before inflation is stored without building chips.
 */
package nl.syrirel.app.feedback.dynamic.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.chip.Chip
import app.feedback2.FeedbackAnswer
import nl.syrirel.R
import nl.syrirel.databinding.ViewFeedbackOptionSelectionQuestionBinding
import app.feedback3.FeedbackQuestionUiModel as FeedbackQuestionUIModel

@StabilityInferred(parameters = 0)
class FeedbackOptionSelectionQuestionView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private var binding: ViewFeedbackOptionSelectionQuestionBinding? = null

    var question: FeedbackQuestionUIModel.OptionSelectionUIModel? = null
        set(value) {
            field = value

            if (value != null) {
                binding?.afoqContainer?.apply {
                    removeAllViews()
                    with(value.model) {
                        this@apply.isSingleSelection = value.model.isSingleSelection
                        this.options.forEach {
                            Chip(
                                this@FeedbackOptionSelectionQuestionView.context,
                                null,
                                R.attr.feedbackChipSelectionStyle
                            ).apply {
                                // Each change reports the whole current selection, not only this
                                // chip's state.
                                setOnCheckedChangeListener { _, _ ->
                                    onOptionSelected?.invoke(getSelectedOptions())
                                }

                                // Storing the value in contentDescription is how
                                // getSelectedOptions maps a checked chip back to its option.
                                contentDescription = it.value
                                text = it.label

                                addView(this)

                                // A null answer counts as empty, so no chip is checked; matching
                                // uses FeedbackAnswer equality.
                                if ((value.answer ?: emptyList()).contains(it)) check(this.id)
                            }
                        }

                    }

                }
            }
        }

    var onOptionSelected: ((List<FeedbackAnswer>) -> Unit)? = null

    /**
     * The result follows the model's option order, not the order of checking. For example, with
     * options A, B and C and chips C and A checked, it returns A then C. It is empty when the
     * binding or question is null.
     */
    private fun getSelectedOptions(): List<FeedbackAnswer> {
        val options = binding?.afoqContainer?.let { chipGroup ->
            chipGroup.checkedChipIds.mapNotNull { chipId ->
                chipGroup.findViewById<Chip>(chipId)?.contentDescription
            }
        } ?: kotlin.collections.emptyList()

        return question?.model?.options?.filter {
            options.contains(it.value)
        } ?: kotlin.collections.emptyList()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ViewFeedbackOptionSelectionQuestionBinding.bind(this)
    }
}
