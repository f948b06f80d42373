package app.feedback2

/**
 * The member's answer to the first feedback question: liked the class or workout, did not like
 * it, or did not go.
 */
enum class FeedbackRating {
    Liked,
    Disliked,
    DidNotGo,
}
