/*
 * Turns a lesson observed from the repository into the details screen model and publishes it as
 * the success state. observeDetails reads the repository, lesson id, mapper and state flow from
 * the view model, drops null emissions, maps each lesson through LessonUiMapper and hands the
 * result to NormalStateSetter, which writes it into detailsState. LessonUiMapper takes its text
 * helpers and date formatter from the RatingItemsFactory it is given. From the lesson's fields it
 * derives the booking status, the day-care child options and the scaled utilisation graph entries.
 * A newer lesson emission cancels mapping or publishing still running for an older one.
 */
package lesson.details

import app.graph.GraphEntryUiModel
import app.ui.model2.ActivityDetailsUIModel
import app.ui.model2.BookingStatus
import app.ui.model2.ChildOptionsUIModel
import app.zone2.AmsterdamTimeZone
import kotlin.math.max
import kotlin.math.min
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.datetime.toLocalDateTime
import app.lesson2.Lesson
import nl.syrirel.domain.lesson.model.LessonStatus
import nl.syrirel.domain.lesson.model.LessonType
import nl.syrirel.presentation.training.classes.details.model.LessonDetailsUIModel
import option.OptionItem.Selectable as AgeOption
import app.ui.state.setSuccess as setNormal
import uistate.UiState
import app.ui.text.UiText

/**
 * Class used to observe Lesson and map it into a LessonDetailUiModel,
 * then it sets the normal state
 */
class LessonDetailsObserver(private val viewModel: LessonDetailsViewModel) {

    /**
     * Each text comes from receiver.mapper and the opening hours from receiver.dateFormatter,
     * while the remaining values are read straight from the lesson.
     */
    class LessonUiMapper(private val receiver: RatingItemsFactory) {
        operator fun invoke(lesson: Lesson): LessonDetailsUIModel {
            val activityDetails = lesson.activityDetails
            val logoUrl = activityDetails.imageUrl
            val mapper = receiver.mapper
            val venueOpen = mapper.venueOpenStatus(lesson)
            val locationLink = mapper.openDetailsAction(lesson)
            val lessonStatus = lesson.status
            val isBooked = lesson.isBooked
            // A closing text is requested only when the lesson is booked and not cancelled, and
            // otherwise box stays null.
            val closingText = if (isBooked && lessonStatus != LessonStatus.Cancelled) lesson else null
            val box: UiText.ResourceText? = closingText?.let { mapper.closingText(it) }
            // Cancelled is tested first, so a cancelled lesson the user had booked gives
            // Cancelled(true) rather than Booked.
            val bookingStatus = when {
                lessonStatus == LessonStatus.Cancelled -> {
                    BookingStatus.Cancelled(isBooked)
                }
                isBooked -> {
                    BookingStatus.Booked
                }
                else -> {
                    BookingStatus.Planned
                }
            }
            val crowdednessText = mapper.crowdedStatus(lesson)
            val distance = mapper.distanceText(lesson)
            val lessonType = lesson.type
            // Wait time only applies to a lesson that is neither cancelled nor booked and is
            // neither a virtual group lesson nor a free fitness lesson.
            val rawWaitText = if (lessonStatus != LessonStatus.Cancelled && !isBooked && lessonType != LessonType.VirtualGroupLesson && lessonType != LessonType.FreeFitness) lesson else null
            val wait = rawWaitText?.let { mapper.waitTimeText(it) }
            val duration = mapper.priceText(lesson)
            val spaceText = mapper.capacityText(lesson)
            // Activity details exist only when the activity has a category, and then the
            // subcategory and duration texts are added.
            val rawDetailsText = activityDetails.category?.let { mapper.bookingStatus(it) }
            val detailsText = rawDetailsText?.let {
                val bookingStatus2 = mapper.lessonStatus(activityDetails.subCategory)
                val durationText = mapper.openUntilText(lesson)
                ActivityDetailsUIModel(
                    category = it,
                    subCategory = bookingStatus2,
                    duration = durationText
                )
            }
            // Child options exist only for day-care lessons. When childAges is known, four count
            // options from 1 to 4 are made, and the one equal to the number of ages is selected.
            // For example, three ages selects 3, while zero or more than four ages selects none.
            // Each known age also gets its own rating list.
            val optionText = if (lessonType == LessonType.DayCare) lesson.childAges?.run {
                val ageOptions = (1..4).mapIndexed { index, number ->
                    AgeOption(number, index + 1 == this.size)
                }
                ChildOptionsUIModel(
                    numChildren = ageOptions.toPersistentList(),
                    ageOptions = map { RatingItemsFactory.createRatingItems(it) }.toPersistentList()
                )
            } ?: let {
                // Between 1 and 4 children, based on the available spots
                val amountOfChildren = max(min(lesson.availableSpots, 4), 1)
                // For example, 7 available spots give options 1 to 4, and 0 spots give only option
                // 1. The first option starts selected, and each child gets a rating list created
                // from null.
                val ageOptions = List(amountOfChildren) { index -> AgeOption(index + 1, index == 0) }
                val ratings = List(amountOfChildren) { _ -> RatingItemsFactory.createRatingItems(null) }
                ChildOptionsUIModel(
                    numChildren = ageOptions.toPersistentList(),
                    ageOptions = ratings.toPersistentList()
                )
            } else null
            val venue = lesson.venue
            val location = venue.name
            val currentDay = mapper.dayText(venue.name)
            val hours = lesson.venueOpeningHours
            val openingHours = if (hours != null) {
                val dateFormatter = receiver.dateFormatter
                val from = dateFormatter.formatShortTime(hours.from).text
                val till = dateFormatter.formatShortTime(hours.till).text
                mapper.timeRangeText(from, till)
            } else null

            /*
             * The idea is to scale the data to a percentage of the highest
             * prediction found. This way, relative data can be visualised.
             */
            val notScaledPercentage = lesson.utilisationPredictions
            val utilisationPredictions = if (notScaledPercentage != null) {
                // This is the hour of the lesson start in the Amsterdam zone, and graph entries
                // whose hour matches it are highlighted.
                val currentHour = lesson.startTime.toLocalDateTime(AmsterdamTimeZone.amsterdamZone).hour
                // Null utilisations count as 0 when picking the highest, so highestPrediction can
                // be null, for example for an empty list or when every utilisation is null.
                val highestPrediction =
                    notScaledPercentage.maxByOrNull { it.utilisation ?: 0 }?.utilisation?.toFloat()
                val utilisationPredictions = if (highestPrediction != null) {
                    // maximisePercentage ensures that we never divide by 0
                    val maximisePercentage = if (highestPrediction <= 0f) 1f else highestPrediction
                    // Each value is divided by the highest, so utilisations 20, 50 and null give
                    // 0.4, 1.0 and null.
                    notScaledPercentage.map {
                        GraphEntryUiModel(
                            viewHour = it.time.hour,
                            hourOfDay = it.time.hour,
                            value = it.utilisation?.toFloat()?.div(maximisePercentage),
                            highlight = it.time.hour == currentHour
                        )
                    }
                } else {
                    notScaledPercentage.map {
                        GraphEntryUiModel(
                            viewHour = it.time.hour,
                            hourOfDay = it.time.hour,
                            value = it.utilisation?.toFloat(),
                            highlight = it.time.hour == currentHour
                        )
                    }
                }.toPersistentList()
                utilisationPredictions
            } else null
            val isVirtualGroupLesson = lessonType == LessonType.VirtualGroupLesson
            // A lesson counts as full once availableSpots is zero or negative, and only day-care
            // lessons are outside the valid area.
            val isLessonFull = lesson.availableSpots <= 0
            val validArea = lessonType != LessonType.DayCare
            val id = lesson.id
            val type = activityDetails.id
            return LessonDetailsUIModel(
                appointmentId = id,
                logoUrl = logoUrl,
                openingStatus = venueOpen,
                locationLink = locationLink,
                closingText = box,
                bookingStatus = bookingStatus,
                crowdednessText = crowdednessText,
                distance = distance,
                wait = wait,
                appointmentDetailsId = type,
                activityDetails = detailsText,
                duration = duration,
                spaceText = spaceText,
                location = location,
                childOptions = optionText,
                currentDay = currentDay,
                openingHours = openingHours,
                phoneNumber = venue.phoneNumber,
                utilisationPredictions = utilisationPredictions,
                isVirtualGroupLesson = isVirtualGroupLesson,
                isLessonFull = isLessonFull,
                validArea = validArea,
                venueId = venue.id
            )
        }
    }

    /**
     * Publishes each mapped model as the success state of the detailsState flow held by the view
     * model.
     */
    class NormalStateSetter(private val receiver: MutableStateFlow<UiState<LessonDetailsUIModel, Throwable>>) {
        operator fun invoke(model: LessonDetailsUIModel) {
            receiver.setNormal(model)
        }
    }

    /**
     *  1) Observes a flow to get a Lesson,
     * 2) Maps the Lesson to the LessonDetailsUIModel
     * 3) Sets the normal state
     *
     */
    suspend fun observeDetails() {
        // Suspends while the lesson flow is collected. Null emissions are dropped, and mapLatest
        // and collectLatest cancel work for an older lesson once a newer one arrives, so only the
        // newest model reaches the state.
        val iLessonRepository = viewModel.lessonRepository
        val lessonId = viewModel.params.lessonId
        val lessonFlow = iLessonRepository.remote.observeLessons(lessonId)
        val share = lessonFlow.filterNotNull()
        val flow = share.mapLatest(LessonUiMapper(viewModel.uiMapper)::invoke)
        flow.collectLatest(NormalStateSetter(viewModel.detailsState)::invoke)
    }
}
