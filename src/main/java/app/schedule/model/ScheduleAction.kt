/*
 * Models the schedule actions as a sealed class, so a when over ScheduleAction can cover every
 * subtype without an else branch. Most subtypes are data objects with no payload.
 * OpenLessonDetailsAction carries a lesson id and origin, and OpenWidgetExplanationAction carries
 * a feature model. Every subtype overrides toString with a short label that drops the "Action"
 * suffix.
 */
package app.schedule.model

import nl.syrirel.presentation.newfeatures.model.NewFeaturesUIModel
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin

sealed class ScheduleAction {
    data object CloseAction : ScheduleAction() {
        override fun toString() = "Close"
    }

    data class OpenLessonDetailsAction(
        val lessonId: String,
        val origin: ScheduleOrigin,
    ) : ScheduleAction() {
        /**
         * Prints both fields in data-class style; origin appears through its own toString.
         */
        override fun toString() = "OpenLessonDetails(lessonId=$lessonId, origin=$origin)"
    }

    data object OpenVenueSelectionAction : ScheduleAction() {
        override fun toString() = "OpenVenueSelection"
    }

    data class OpenWidgetExplanationAction(
        val widgetFeature: NewFeaturesUIModel,
    ) : ScheduleAction() {
        override fun toString() = "OpenWidgetExplanation(widgetFeature=$widgetFeature)"
    }

    data object OpenDayPassPostBookingAction : ScheduleAction() {
        override fun toString() = "OpenDayPassPostBooking"
    }
    data object OpenGuestUserCtaAction : ScheduleAction() {
        /**
         * The label writes CTA in capitals, unlike the class name, so any match on these labels
         * must use this spelling.
         */
        override fun toString() = "OpenGuestUserCTA"
    }
    data object OpenHomeWorkoutsAction : ScheduleAction() {
        override fun toString() = "OpenHomeWorkouts"
    }
    data object OpenOutOfContractCtaAction : ScheduleAction() {
        override fun toString() = "OpenOutOfContractCTA"
    }
    data object OpenAccountUpgradeAction : ScheduleAction() {
        override fun toString() = "OpenAccountUpgrade"
    }
}
