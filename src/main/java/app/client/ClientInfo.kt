package app.client

import android.os.Build
import app.config.AppVersionConfig

/**
 * What the app's requests say about the client: [content] is the user agent, the app's version
 * first (the backend's version check reads it), then the Android release it runs on.
 */
class ClientInfo {
    val content: String = "MemberApp/${AppVersionConfig().getFilterSource()} (Android ${Build.VERSION.RELEASE})"
}
