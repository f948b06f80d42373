package fadingedge

/**
 * An edge of a composable; start and end follow the layout direction.
 */
enum class SlideSide {
    Start,
    Top,
    End,
    Bottom,
}
