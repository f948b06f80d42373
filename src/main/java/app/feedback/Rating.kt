package app.feedback

/**
 * A member's verdict on a feature: like or dislike.
 */
enum class Rating {
    Like,
    Dislike,
}
