package nl.syrirel.presentation.training.classes.details.model

import androidx.compose.runtime.Immutable
import app.graph.GraphEntryUiModel
import app.ui.model2.ActivityDetailsUIModel
import app.ui.model2.BookingStatus
import app.ui.model2.ChildOptionsUIModel
import app.ui.text.UiText
import kotlinx.collections.immutable.ImmutableList

/**
 * What the lesson details sheet shows of one lesson, as LessonDetailsObserver maps it: texts from
 * the lesson's VenueDetailsMapper, the booking state, the child options of a day-care lesson and
 * the crowd prediction of its venue.
 */
@Immutable
data class LessonDetailsUIModel(
    val appointmentId: String,
    val logoUrl: String,
    val openingStatus: UiText.GreetingState,
    val locationLink: UiText.CompositeText,
    val closingText: UiText.ResourceText?,
    val bookingStatus: BookingStatus,
    val crowdednessText: UiText.GreetingState,
    val distance: UiText.ResourceText?,
    val wait: UiText.GreetingState?,
    val appointmentDetailsId: String,
    val activityDetails: ActivityDetailsUIModel?,
    val duration: UiText.GreetingState?,
    val spaceText: UiText.ResourceText,
    val location: String,
    val childOptions: ChildOptionsUIModel?,
    val currentDay: UiText.ResourceText,
    val openingHours: UiText.ResourceText?,
    val phoneNumber: String?,
    val utilisationPredictions: ImmutableList<GraphEntryUiModel>?,
    val isVirtualGroupLesson: Boolean,
    val isLessonFull: Boolean,
    val validArea: Boolean,
    /** The lesson's venue, where its alternatives are looked for. */
    val venueId: String,
)
