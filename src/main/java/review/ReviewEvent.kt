package review

/** What the user did with the feedback prompt; each is a key of the event and close rules. */
enum class ReviewEvent {
    USER_GAVE_POSITIVE_FEEDBACK,
    USER_GAVE_CRITICAL_FEEDBACK,
    USER_DECLINED_CRITICAL_FEEDBACK,
    USER_DECLINED_POSITIVE_FEEDBACK,
}
