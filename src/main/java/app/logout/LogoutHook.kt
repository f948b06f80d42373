package app.logout

/**
 * Something that holds user data and wipes it when the user logs out.
 */
interface LogoutHook {
    suspend fun clear()
}
