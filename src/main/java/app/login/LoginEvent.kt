package app.login

/** Why the backend revoked a session, as named in its error answers. */
enum class LoginEvent {
    NewLogin,
    EmailChanged,
    RefreshTokenUsed
}
