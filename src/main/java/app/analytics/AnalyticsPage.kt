package app.analytics

/**
 * The page group of a screen, sent as screen_class with each screen view.
 */
enum class AnalyticsPage {
    Book,
    Friends,
    General,
    Guest,
    Home,
    Login,
    Performance,
    QRScanner,
    SelfService,
    Workouts,
    WelcomePage;

    val trackingName: String get() = trackingNameOf(name)
}

/**
 * The analytics spelling of an entry name: "BookLessonDetails" becomes "book_lesson_details" and
 * "QRScanner" becomes "qr_scanner".
 */
internal fun trackingNameOf(name: String): String =
    name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2")
        .replace(Regex("([A-Z]+)([A-Z][a-z])"), "$1_$2")
        .lowercase()
