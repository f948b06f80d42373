package setup

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.logging.HttpLoggingInterceptor
import app.link.LinkState
import main.MainActions

/**
 * Shared body of several one-argument callbacks, selected by [kind].
 */
class SetupHandler(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        // Each branch casts p1 and target differently, so kind must match the callback's argument
        // types.
        return when (kind) {
            0 -> {
                // Chains an extra engine configuration block after the existing one
                val config = p1 as HttpClientConfig<OkHttpConfig>
                // engine wraps the previous block instead of replacing it, so earlier
                // configuration still applies.
                config.engine { addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }) }
                Unit
            }
            1 -> {
                // Whether the given permission is granted to the activity
                val permission = p1 as String
                val activity = target as AppCompatActivity
                // Returns a Boolean, unlike the other branches, which return Unit.
                ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
            }
            else -> {
                (p1 as MainActions).showIncompleteAlert(target as LinkState.IncompleteLink)
                Unit
            }
        }
    }
}
