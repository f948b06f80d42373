package app.config

/**
 * The backend set-up the app runs against. Each build names the environments it offers
 * (environments); the lists below say which of them get extra logging and debug help.
 */
enum class AppEnvironment {
    Local,
    Test,
    Acceptance,
    Production;

    companion object {
        /** The environments this build can run against. */
        val environments: List<AppEnvironment> = entries

        /** Show developer feedback (toasts on analytics mistakes, debug menus). */
        val debugEnvironments: Set<AppEnvironment> = setOf(Local, Test, Acceptance)

        /** Verbose and debug lines also go to the crash reporter's log. */
        val loggableEnvironments: Set<AppEnvironment> = setOf(Local, Test, Acceptance)

        /** Network traffic is logged in full. */
        val verboseEnvironments: Set<AppEnvironment> = setOf(Local, Test)

        /** Logcat output is switched on even in a release build. */
        val forceLogsEnabledEnvironments: Set<AppEnvironment> = setOf(Local, Test, Acceptance)
    }
}
