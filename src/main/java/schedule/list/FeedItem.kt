/*
 * Describes the items shown in the schedule feed as one sealed, Serializable base with four
 * variants. Each variant either takes a shared field from its constructor or fixes it with a
 * getter. A list row can therefore read the title, image, date, overlay and the workout, video and
 * favorite flags without checking the variant.
 */
package schedule.list

import kotlinx.datetime.Instant as Instant2
import app.ui.text.UiText
import java.io.Serializable
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout

sealed class FeedItem : Serializable {
    abstract val title: String
    abstract val subtitle: String
    abstract val imageUrl: String?
    abstract val isFavorite: Boolean
    abstract val date: Instant2
    abstract val overlayText: String?
    abstract val isWorkout: Boolean
    abstract val isVideo: Boolean

    /**
     * Only this variant reports isWorkout as true. This variant and the BraviVel variant are the
     * only ones that report isVideo as true.
     */
    data class WorkoutUIModel(
        val workout: Workout,
        val id: String,
        override val title: String,
        override val subtitle: String,
        override val imageUrl: String?,
        override val isFavorite: Boolean,
        override val date: Instant2,
    ) : FeedItem() {
        /**
         * Properties declared in the class body are not constructor properties. Because of that,
         * the data-class equals, hashCode, copy and toString ignore them.
         */
        override val overlayText: String?
            get() = null
        override val isWorkout: Boolean
            get() = true
        override val isVideo: Boolean
            get() = true
    }

    /**
     * This is the only variant whose overlayText comes from its constructor. isFavorite is always
     * false here.
     */
    data class LessonUIModel(
        val id: String,
        override val title: String,
        override val subtitle: String,
        override val imageUrl: String?,
        override val date: Instant2,
        override val overlayText: String?,
        val isFreeFitness: Boolean,
    ) : FeedItem() {
        override val isFavorite: Boolean
            get() = false
        override val isWorkout: Boolean
            get() = false
        override val isVideo: Boolean
            get() = false
    }

    /**
     * This variant is a video that is not a workout. Its favorite state comes from the
     * constructor.
     */
    data class BraviVelUIModel(
        val braviVel: BraviVel,
        val id: String,
        override val title: String,
        override val subtitle: String,
        override val imageUrl: String?,
        override val isFavorite: Boolean,
        override val date: Instant2,
    ) : FeedItem() {
        override val overlayText: String?
            get() = null
        override val isWorkout: Boolean
            get() = false
        override val isVideo: Boolean
            get() = true
    }

    /**
     * Keeps a separate formattedDate next to the raw date. Every flag is fixed to false and there
     * is no overlay.
     */
    data class CheckInUIModel(
        val id: String,
        override val title: String,
        override val subtitle: String,
        override val date: Instant2,
        override val imageUrl: String?,
        val formattedDate: UiText
    ) : FeedItem() {
        override val overlayText: String?
            get() = null
        override val isWorkout: Boolean
            get() = false
        override val isVideo: Boolean
            get() = false
        override val isFavorite: Boolean
            get() = false
    }
}
