package app.client

/**
 * Where the app reaches its backend. The base URL is a setting: the system property
 * [BASE_URL_PROPERTY] or the environment variable [BASE_URL_ENV] wins over [DEFAULT_BASE_URL], so
 * a run can point the app at a backend on this machine. Paths given to the client, such as
 * "/v1/categories", are resolved against it.
 */
class ApiConfig(
    val baseUrl: String = System.getProperty(BASE_URL_PROPERTY)
        ?: System.getenv(BASE_URL_ENV)
        ?: DEFAULT_BASE_URL,
) {
    companion object {
        const val BASE_URL_PROPERTY = "app.api.baseUrl"
        const val BASE_URL_ENV = "APP_API_BASE_URL"
        const val DEFAULT_BASE_URL = "http://localhost:8080"
    }
}
