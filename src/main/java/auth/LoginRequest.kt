package auth

/**
 * One OAuth authorization request: the page the login web view opens ([url]), the [state] sent
 * with it, and the [redirectUrl] whose loading carries the authorization code back.
 */
data class LoginRequest(
    val state: String,
    val url: String,
    val redirectUrl: String,
)
