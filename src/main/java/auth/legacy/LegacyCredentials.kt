/*
 * Stored legacy login values: a writable access token, three read-only fields and a suspending
 * clear().
 */
package auth.legacy

interface LegacyCredentials {
    var accessToken: String?

    val acceptedTerms: Boolean?

    val memberId: String?
    val postalCode: String?

    suspend fun clear()
}
