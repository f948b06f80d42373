package app.client

/**
 * Text the backend sent with an error, for the app to show; for a member who must log in by
 * e-mail also the address and the membership period it knows for them.
 */
data class ErrorContentDetails(
    val title: String?,
    val body: String?,
    val buttonText: String?,
    val email: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
)
