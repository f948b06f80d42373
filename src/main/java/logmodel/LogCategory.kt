package logmodel

/**
 * The area a log line belongs to. Lines carry any number of categories, written as "[friendly]".
 */
enum class LogCategory(val friendly: String) {
    Analytics("Analytics"),
    Cache("Cache"),
    Database("Database"),
    DeveloperMistake("Developer mistake"),
    FIAM("In-app messaging"),
    Firebase("Firebase"),
    HouseKeeping("Housekeeping"),
    JavaScript("JavaScript"),
    Legacy("Legacy"),
    Login("Login"),
    Notification("Notification"),
    OAuth("OAuth"),
    Webview("Webview"),
}
