package reviewprompt

/** The member's answer to the review prompt's first question. */
enum class Opinion {
    POSITIVE,
    CRITICAL,
}
