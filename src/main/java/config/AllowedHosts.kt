package config

import app.client.ApiConfig
import java.net.URI

/**
 * Hosts that web pages may receive the app's auth headers for: the backend the app is pointed at.
 */
object AllowedHosts {
    val hosts: Set<String> by lazy {
        setOfNotNull(URI.create(ApiConfig().baseUrl).host)
    }
}
