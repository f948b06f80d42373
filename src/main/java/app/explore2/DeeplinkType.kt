package app.explore2

/** Which list of trainings an explore deeplink tile opens. */
enum class DeeplinkType {
    RECENTLY_ADDED,
    POPULAR,
    ON_DEMAND
}
