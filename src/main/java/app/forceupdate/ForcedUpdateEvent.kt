package app.forceupdate

/** The backend requires an update: what the forced-update screen shows. */
data class ForcedUpdateEvent(
    val title: String?,
    val description: String?,
    val imageUrl: String?,
)
