/*
 * Shows a screen that blocks the app until it is updated. Its content comes from a serialized
 * ForcedUpdateUIModel extra. The update button opens this app's store listing.
 */
package nl.syrirel.app.update

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import by.kirich1409.viewbindingdelegate.viewBinding
import app.forceupdate.ForcedUpdateUIModel
import app.logging.Logger
import nl.syrirel.R
import nl.syrirel.databinding.ActivityForcedUpdateBinding

class ForcedUpdateActivity : AppCompatActivity(R.layout.activity_forced_update) {

    private val ui by viewBinding(ActivityForcedUpdateBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The typed getSerializableExtra exists from API 33. Older versions use the untyped call,
        // and the safe cast turns a missing or wrong type into null.
        val uiModel: ForcedUpdateUIModel? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("EXTRA_FORCED_UPDATE", ForcedUpdateUIModel::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_FORCED_UPDATE") as? ForcedUpdateUIModel
        }

        // With no model, the layout's own content is left as is.
        uiModel?.let(ui::setUiModel)

        ui.setOnUpdateClick(::openPlayStore)
    }

    /**
     * packageName is this app's ID, so the listing shown is for this app.
     */
    private fun openPlayStore() = Companion.openPlayStore(packageName, this)

    companion object {

        private fun openPlayStore(applicationId: String, context: Context) {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "market://details?id=$applicationId".toUri()
                    )
                )
            } catch (_e: ActivityNotFoundException) {
                Logger.logError(_e)
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=$applicationId".toUri()
                    )
                )
            }
        }

    }
}
