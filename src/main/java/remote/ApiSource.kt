package remote

/**
 * The app version check (`GET /v1/valid_app_version`). It fails with ForcedUpdateException when
 * the backend requires an update, and with MaintenanceInProgressException during maintenance.
 */
interface ApiSource {
    suspend fun fetch()
}
