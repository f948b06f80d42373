package workout

/**
 * How hard a member found a workout, as asked in the feedback screen.
 */
enum class ScoreSet {
    TOO_EASY,
    JUST_RIGHT,
    TOO_HARD
}
