package app.koin

interface KoinProvider {
    /**
     * Throws IllegalStateException when Nm.a_2.b is null, before Koin has started.
     */
    fun getKoin(): Lm.a_2 =
        Nm.a_2.b ?: error("KoinApplication has not been started")
}
