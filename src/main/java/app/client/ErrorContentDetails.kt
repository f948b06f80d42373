package app.client

/** Text the backend sent with an error, for the app to show. */
data class ErrorContentDetails(
    val title: String?,
    val body: String?,
    val buttonText: String?,
)
