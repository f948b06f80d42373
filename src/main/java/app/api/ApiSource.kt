package app.api

/**
 * The app version check: asks the backend whether this app version may still be used. A forced
 * update or maintenance comes back as the client's ForcedUpdateException or
 * MaintenanceInProgressException.
 */
interface ApiSource {
    suspend fun fetch()

    suspend operator fun invoke() = fetch()
}
