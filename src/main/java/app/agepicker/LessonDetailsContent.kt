/*
 * Shows the child options section of a lesson details screen and animates between its states as
 * the model changes. ChildOptions copies the fields it needs from the model into a DayCareState,
 * and AnimatedContent uses that value as its target. Depending on that state, it renders an empty
 * spacer, a read-only card for booked lessons, or the editable options panel, which receives the
 * two callbacks unchanged.
 */
package app.agepicker

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.analytics.ContentTransitionLambda
import app.home.ui.BackgroundSpacer
import app.options.ChildAge
import app.theme2.Spacing
import app.ui.model2.BookingStatus
import nl.syrirel.presentation.training.classes.details.model.LessonDetailsUIModel

internal object LessonDetailsContent {

    @Composable fun ChildOptions(
        model: LessonDetailsUIModel,
        onNumChildren: (ChildAge.OptionItem<Int>) -> Unit,
        onChildAge: (Int, ChildAge.OptionItem<Int>) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The state is rebuilt only when model changes. Because it is a data class, a model change
        // that leaves these five values equal yields an equal state.
        val dayCareState = remember(model) {
            DayCareState(
                status = model.status,
                isShowingActivityDetails = model.activityDetails != null,
                venuePhoneNumber = model.venuePhoneNumber,
                childOptions = model.childOptions,
                isFull = model.isFull,
            )
        }
        AnimatedContent(
            targetState = dayCareState,
            modifier = modifier,
            label = "Child Options Crossfade",
            transitionSpec = ContentTransitionLambda(1),
        ) { dayCare ->
            val childOptions = dayCare.childOptions
            // A missing options model and a cancelled booking both render an empty full-width
            // spacer, so the section collapses instead of showing options.
            if (childOptions == null || dayCare.status is BookingStatus.Cancelled) {
                Spacer(modifier = Modifier.fillMaxWidth())
            } else {
                Column(
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
                ) {
                    // The background separator is drawn only when activity details are absent.
                    if (!dayCare.isShowingActivityDetails) {
                        BackgroundSpacer.ShowBackgroundSpacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = Spacing.spacing24),
                        )
                    }
                    // Only Booked shows the read-only card with the venue number. Every other
                    // non-cancelled status shows the editable panel, which is disabled when the
                    // lesson is full.
                    when (dayCare.status) {
                        BookingStatus.Booked -> ResultTexts.ChildOptionsCard(
                            childOptions = childOptions,
                            venuePhoneNumber = dayCare.venuePhoneNumber,
                            modifier = Modifier.padding(top = Spacing.spacing24),
                        )
                        else -> OptionsPanel.renderOptions(
                            childOptions = childOptions,
                            enabled = !dayCare.isFull,
                            onNumChildren = onNumChildren,
                            onChildAge = onChildAge,
                            modifier = Modifier.padding(top = Spacing.spacing24),
                        )
                    }
                }
            }
        }
    }

}
