/*
 * Holds the last registered push token; null means none stored yet.
 */
package app.push

public interface PushTokenStore {
    public fun getToken(): String?

    public fun saveToken(token: String)
}
