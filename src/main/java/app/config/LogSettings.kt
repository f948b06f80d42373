package app.config

/**
 * The environment the app was started in, which decides how much it logs and reports.
 */
data class LogSettings(val environment: AppEnvironment) {
    val appEnvironment: AppEnvironment get() = environment
}
