package app.faq.ui

/**
 * How a friend sheet (add, invite) ended (an invite that could not be sent is a Failure); it travels back to the caller in the result intent.
 */
enum class ResultStatus {
    Success,
    Cancelled,
    Failure,
}
