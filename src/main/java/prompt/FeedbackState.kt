package prompt

/** The steps of the review prompt, in order; the controller acts on their ordinals. */
enum class FeedbackState {
    INITIALIZED,
    QUERYING_USER_OPINION,
    REQUESTING_POSITIVE_FEEDBACK,
    REQUESTING_CRITICAL_FEEDBACK,
    THANKING_USER,
    DISMISSED,
}
