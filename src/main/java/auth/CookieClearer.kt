/*
 * Contract for wiping the cookies held by the app.
 */
package auth

interface CookieClearer {
    fun clear()
}
