package app.client

/** The login-related error classes the backend names in its error answers. */
enum class LoginErrorType {
    UserMustLoginViaEmail,
    InvalidGrant
}
