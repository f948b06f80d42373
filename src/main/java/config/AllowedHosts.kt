package config

import android.net.Uri
import app.client.ApiConfig

/**
 * The hosts the app's own web pages come from: only these are sent the user's token. That is the
 * backend the app is set to reach (see [ApiConfig]).
 */
object AllowedHosts {
    val hosts: Set<String>
        get() = setOfNotNull(Uri.parse(ApiConfig().baseUrl).host)
}
