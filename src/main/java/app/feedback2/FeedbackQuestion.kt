package app.feedback2

import java.io.Serializable

/**
 * A [FeedbackQuestion] is a question of a [FeedbackForm].
 *
 * @property id The question's id
 * @property label The question's label
 * @property isRequired Whether the question must be answered.
 */
sealed class FeedbackQuestion() : Serializable {
    /**
     * Each subtype overrides these as constructor properties, so they count in its equals and
     * copy.
     */
    abstract val id: String
    abstract val label: String
    abstract val isRequired: Boolean

    /**
     * Has no answer options, only a placeholder string, the same shape as NPSRating.
     */
    data class Open(
        override val id: String,
        override val label: String,
        override val isRequired: Boolean,
        val placeholder: String,
    ) : FeedbackQuestion() {}

    /**
     * Always exactly two options, held in FeedbackQuestionOptions rather than a list as in
     * OptionSelection.
     */
    data class Closed(
        override val id: String,
        override val label: String,
        override val isRequired: Boolean,
        val options: FeedbackQuestionOptions,
    ) : FeedbackQuestion() {}

    /**
     * An [OptionSelection] is a question answered by choosing from [options].
     *
     * @property options The answers that may be chosen
     * @property isSingleSelection Whether only one of the [options] may be chosen
     */
    data class OptionSelection(
        override val id: String,
        override val label: String,
        override val isRequired: Boolean,
        val options: List<FeedbackAnswer>,
        val isSingleSelection: Boolean,
    ) : FeedbackQuestion() {}

    /**
     * A [NPSRating] is a rating question.
     *
     * @property id The question's id
     * @property label The question's label
     * @property isRequired Whether the question must be answered.
     * @property placeholder The question's placeholder
     */
    data class NPSRating(
        override val id: String,
        override val label: String,
        override val isRequired: Boolean,
        val placeholder: String,
    ) : FeedbackQuestion() {}
}
