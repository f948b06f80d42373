package tracking

/** Something that happened which the review prompt tracks, under its event name. */
interface Event {
    fun getEventName(): String
}
