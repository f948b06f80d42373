/*
 * Carries one feedback form model, marked immutable so Compose can treat it as stable.
 */
package app.feedback3

import androidx.compose.runtime.Immutable
import nl.syrirel.presentation.feedback.dynamic.model.FeedbackFormUIModel

@Immutable
data class FeedbackFormArgs(
    val form: FeedbackFormUIModel,
)
