/*
 * Gathers seventeen SQLDelight query groups behind one interface that also extends
 * SuspendingTransacter, so a caller can run calls from several groups inside one suspending
 * transaction.
 */
package app.club.model

import app.lesson.data.ActivityMachineQueries
import app.lesson.data.ChildAgeQueries
import app.lesson.data.LessonQueries
import app.lesson.data.PopularLessonQueries
import app.profile2.ProfileSectionQueries
import app.lesson.data.ActivityDetailQueries
import app.lesson.data.ActivityEquipmentQueries
import app.profile2.ProfileOptionQueries
import app.profile2.UserProfileQueries
import app.profile2.ContractQueries
import app.venue.specialist.SpecialistLocationQueries
import app.venue.specialist.SpecialistQueries
import app.venue.specialist.VenueCrowdDataQueries
import app.venue.specialist.VenueDetailQueries
import app.venue.specialist.SpecialistTagQueries
import app.lesson.data.UtilisationPredictionQueries
import app.venue.specialist.VenueQueries
import app.cash.sqldelight.SuspendingTransacter

/**
 * Access point to the query groups.
 */
interface ClubServices : SuspendingTransacter {
    /**
     * Each property's declared type, not its name, decides which query group it returns; for
     * example, authRepository yields ProfileOptionQueries.
     */
    val authRepository: ProfileOptionQueries
    val profileRepository: ActivityEquipmentQueries
    val userRepository: VenueQueries
    val venueRepository: SpecialistLocationQueries
    val specialistRepository: PopularLessonQueries
    val contractRepository: SpecialistTagQueries
    val lessonRepository: VenueDetailQueries
    val checkInRepository: ActivityMachineQueries
    val bookingRepository: ActivityDetailQueries
    val scheduleRepository: UtilisationPredictionQueries
    val membershipRepository: VenueCrowdDataQueries
    val paymentRepository: ProfileSectionQueries
    val notificationRepository: UserProfileQueries
    val settingsRepository: SpecialistQueries
    val trackingRepository: ChildAgeQueries
    val activityRepository: ContractQueries
    /**
     * equipmentRepository yields LessonQueries, while ActivityEquipmentQueries is reached only
     * through profileRepository.
     */
    val equipmentRepository: LessonQueries
}
