package app.message

/**
 * Where a swipeable in-app message rests: on screen, or swiped away.
 */
enum class PageVisibility {
    Shown,
    Hidden
}
