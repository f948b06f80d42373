package feedbackui

import nl.syrirel.R

/**
 * The answers a member can toggle in class feedback: each a label and the raw value the toggle
 * reports (see ClassFeedbackLayout.bindItems).
 */
class FeedbackOptions {
    val compliments: List<Pair<Int, String>> = listOf(
        R.string.feedback_compliment_trainer to "trainer",
        R.string.feedback_compliment_music to "music",
        R.string.feedback_compliment_intensity to "intensity",
        R.string.feedback_compliment_atmosphere to "atmosphere",
    )

    val improvements: List<Pair<Int, String>> = listOf(
        R.string.feedback_improvement_instructions to "instructions",
        R.string.feedback_improvement_music to "music",
        R.string.feedback_improvement_intensity to "intensity",
        R.string.feedback_improvement_crowd to "crowd",
    )
}
