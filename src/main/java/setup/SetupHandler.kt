package setup

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import i6.b_2
import i6.c_2
import i6.d_2
import I0.a_2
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
                val config = p1 as c_2
                val block = b_2(a_2())
                val oldConfig = config.a_5
                // Wraps the previous block instead of replacing it, so earlier configuration still
                // applies.
                config.a_5 = d_2(oldConfig as Function1<Any?, Unit>, block)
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
                (p1 as MainActions).showIncompleteAlert(target as LinkState.Incomplete)
                Unit
            }
        }
    }
}
