/*
 * Exposes the repository's remote config fetch as one suspending call.
 */
package app.newsbanner

class FeatureConfigGetAndFetch(private val repository: FirebaseFeatureConfigRepository) {
    suspend fun fetch() {
        repository.fetchRemoteConfig()
    }
}
