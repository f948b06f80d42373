/*
 * Builds the Koin parameters for the award screen from its launch intent, or, for any kind other
 * than 0, reports whether a state holder's first slot is set. Kind 0 reads two Serializable extras
 * and wraps them in one LanvoVikArgs.
 */
package app.awards.recent

import androidx.core.content.IntentCompat
import org.koin.core.parameter.ParametersHolder
import android.os.Build
import app.invoice.ui2.AwardUIModel
import app.lanvovik.LanvoVikArgs
import app.lanvovik.LanvoVikUIModel
import app.state.StateHolder
import nl.syrirel.app.awards.recent.LanvoVikActivity

/**
 * Value supplier shared by several call sites; [kind] selects which value is produced.
 */
class LanvoVikInitializer(val target: Any?, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val target = this.target
        when (kind) {
            0 -> {
                val activity = target as LanvoVikActivity
                val intent = activity.intent
                val sdkInt = Build.VERSION.SDK_INT
                // API 33 and up use the typed lookup; older releases use the untyped call with a
                // safe cast, so a missing or wrongly typed extra becomes null either way.
                val awards: LanvoVikUIModel? = if (sdkInt >= 33) {
                    IntentCompat.getSerializableExtra(intent, "extra_recent_awards", LanvoVikUIModel::class.java)
                } else {
                    intent.getSerializableExtra("extra_recent_awards") as? LanvoVikUIModel
                }
                val intent2 = activity.intent
                val details: AwardUIModel? = if (sdkInt >= 33) {
                    IntentCompat.getSerializableExtra(intent2, "extra_award_details", AwardUIModel::class.java)
                } else {
                    intent2.getSerializableExtra("extra_award_details") as? AwardUIModel
                }
                // Both values may be null and are passed on as such.
                val list = arrayListOf<Any?>(LanvoVikArgs(awards, details))
                return ParametersHolder(list)
            }
            else -> {
                val holder = target as StateHolder
                return holder.state.first != null
            }
        }
    }
}
