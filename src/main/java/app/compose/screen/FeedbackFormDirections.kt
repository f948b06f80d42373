package app.compose.screen

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.syrirel.app.R
import nl.syrirel.presentation.feedback.dynamic.model.FeedbackFormUIModel

/** Opens the feedback form sheet of the scanning graph with the form to fill in. */
data class FeedbackFormDirections(val form: FeedbackFormUIModel) : NavDirections {
    override val actionId: Int get() = R.id.feedbackFormFragment

    override val arguments: Bundle get() = Bundle().apply { putSerializable("feedbackForm", form) }
}
