package app.faq.ui

/**
 * How a friend sheet (add, invite) ended; it travels back to the caller in the result intent.
 */
enum class ResultStatus {
    Success,
    Cancelled,
}
