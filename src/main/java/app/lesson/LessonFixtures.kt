/*
 * Builds preview and test data for the lesson schedule and lesson screens. One function returns a
 * fourteen-day strip of schedule day models with fixed labels. The other returns a Lesson whose
 * fields are all empty, zero, null or empty lists. Every date and timestamp comes from
 * Clock.DEFAULT in the Amsterdam zone, so these values depend on when the functions run. The label
 * strings do not. Each call builds new objects, so callers can hold or change a result without
 * touching other results.
 */
package app.lesson

import app.activity.ActivityDetails
import app.activity.SubCategory
import app.dates.create
import app.filter2.ActivityLevel
import app.lesson2.Lesson
import kotlinx.collections.immutable.persistentListOf
import app.schedule.model.ScheduleDayUIModel
import app.ui.text.UiText
import app.time.Clock
import app.time.DateFactory
import app.venue3.Venue
import app.zone2.AmsterdamTimeZone
import nl.syrirel.domain.lesson.model.LessonType

/**
 * A singleton with no state; its functions can be called in any order and any number of times.
 */
object LessonFixtures {
    /**
     * Each of the fourteen entries calls DateFactory.create with the same zone and clock, so the
     * date field does not set the entries apart. What a screen shows as the day comes only from
     * the formattedDate and dayOfWeek strings. Only the first entry has selected = true. Nine
     * entries have hasLessons = true and five have false, so an empty-day state appears in the
     * same preview. Because this is an expression body, each call rebuilds the persistent list and
     * reads the clock again.
     */
    fun createSampleSchedule() = persistentListOf(
        ScheduleDayUIModel(
            date = DateFactory.create(
                zone = AmsterdamTimeZone,
                source = Clock.DEFAULT
            ),
            formattedDate = UiText.GreetingState("10"),
            dayOfWeek = UiText.GreetingState("Wed"),
            hasLessons = true,
            selected = true
        ),
        ScheduleDayUIModel(
            date = DateFactory.create(
                zone = AmsterdamTimeZone,
                source = Clock.DEFAULT
            ),
            formattedDate = UiText.GreetingState("12"),
            dayOfWeek = UiText.GreetingState("Fri"),
            hasLessons = true,
            selected = false
        ),
        ScheduleDayUIModel(
            date = DateFactory.create(
                zone = AmsterdamTimeZone,
                source = Clock.DEFAULT
            ),
            formattedDate = UiText.GreetingState("13"),
            dayOfWeek = UiText.GreetingState("Sat"),
            hasLessons = true,
            selected = false
        ),
        ScheduleDayUIModel(
            date = DateFactory.create(
                zone = AmsterdamTimeZone,
                source = Clock.DEFAULT
            ),
            formattedDate = UiText.GreetingState("14"),
            dayOfWeek = UiText.GreetingState("Sun"),
            hasLessons = true,
            selected = false
        ),
        ScheduleDayUIModel(
            date = DateFactory.create(
                zone = AmsterdamTimeZone,
                source = Clock.DEFAULT
            ),
            formattedDate = UiText.GreetingState("15"),
            dayOfWeek = UiText.GreetingState("Mon"),
            hasLessons = false,
            selected = false
        ),
        ScheduleDayUIModel(
            date = DateFactory.create(
                zone = AmsterdamTimeZone,
                source = Clock.DEFAULT
            ),
            formattedDate = UiText.GreetingState("11"),
            dayOfWeek = UiText.GreetingState("Thu"),
            hasLessons = true,
            selected = false
        ),
        ScheduleDayUIModel(
            date = DateFactory.create(
                zone = AmsterdamTimeZone,
                source = Clock.DEFAULT
            ),
            formattedDate = UiText.GreetingState("16"),
            dayOfWeek = UiText.GreetingState("Tue"),
            hasLessons = false,
            selected = false
        ),
        ScheduleDayUIModel(
            date = DateFactory.create(
                zone = AmsterdamTimeZone,
                source = Clock.DEFAULT
            ),
            formattedDate = UiText.GreetingState("17"),
            dayOfWeek = UiText.GreetingState("Wed"),
            hasLessons = false,
            selected = false
        ),
        ScheduleDayUIModel(
            date = DateFactory.create(
                zone = AmsterdamTimeZone,
                source = Clock.DEFAULT
            ),
            formattedDate = UiText.GreetingState("18"),
            dayOfWeek = UiText.GreetingState("Thu"),
            hasLessons = false,
            selected = false
        ),
        ScheduleDayUIModel(
            date = DateFactory.create(
                zone = AmsterdamTimeZone,
                source = Clock.DEFAULT
            ),
            formattedDate = UiText.GreetingState("19.sqm"),
            dayOfWeek = UiText.GreetingState("Fri"),
            hasLessons = false,
            selected = false
        ),
        ScheduleDayUIModel(
            date = DateFactory.create(
                zone = AmsterdamTimeZone,
                source = Clock.DEFAULT
            ),
            formattedDate = UiText.GreetingState("20"),
            dayOfWeek = UiText.GreetingState("Sat"),
            hasLessons = true,
            selected = false
        ),
        ScheduleDayUIModel(
            date = DateFactory.create(
                zone = AmsterdamTimeZone,
                source = Clock.DEFAULT
            ),
            formattedDate = UiText.GreetingState("21"),
            dayOfWeek = UiText.GreetingState("Sun"),
            hasLessons = true,
            selected = false
        ),
        ScheduleDayUIModel(
            date = DateFactory.create(
                zone = AmsterdamTimeZone,
                source = Clock.DEFAULT
            ),
            formattedDate = UiText.GreetingState("22"),
            dayOfWeek = UiText.GreetingState("Mon"),
            hasLessons = true,
            selected = false
        ),
        ScheduleDayUIModel(
            date = DateFactory.create(
                zone = AmsterdamTimeZone,
                source = Clock.DEFAULT
            ),
            formattedDate = UiText.GreetingState("23"),
            dayOfWeek = UiText.GreetingState("Tue"),
            hasLessons = true,
            selected = false
        )
    )


    /**
     * Returns a placeholder Lesson. Identifiers, names and URLs are empty strings, capacity and
     * place counts are 0, and optional fields are null. The type is LessonType.Unknown and the
     * sub-category is OtherSubCategory with an empty name. is_bookable is still true.
     */
    fun createEmptyLesson(): Lesson {
        // Keeping one local clock means all four timestamp fields read the same source, and
        // swapping it here changes every one of them together.
        val clock = Clock.DEFAULT
        // Each timestamp argument makes its own clock.now() call, in argument order, instead of
        // reusing one value.
        return Lesson(
            id = "",
            cancel_text = null,
            venue = Venue(
                id = "",
                name = "",
                venueType = "",
                is_temporary_closed = false,
                is_booking_active = false,
                operational_messages = null
            ),
            date_time_from = clock.now(),
            date_time_till = clock.now(),
            waitinglist = 0,
            name = "",
            activity_details = ActivityDetails(
                seo_url = "",
                slug = "",
                level = null,
                description = "",
                url = null,
                sub_category = SubCategory.OtherSubCategory(""),
                activity_level = ActivityLevel.BEGINNER,
                photos = emptyList(),
                images = emptyList()
            ),
            activity_author = null,
            type = LessonType.Unknown,
            teacher = null,
            price = null,
            location = null,
            capacity = 0,
            places_left = 0,
            places_total = 0,
            url = "",
            max_booking_datetime = null,
            begin_date_time_booking = clock.now(),
            end_date_time_booking = clock.now(),
            common_data = null,
            second_teacher_names = emptyList(),
            finished_message = null,
            is_bookable = true,
            waiting_list_places = emptyList()
        )


    }



}
