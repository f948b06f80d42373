package app.bridaren

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import app.viewmodel4.ActionHandler
import nl.syrirel.app.R
import nl.syrirel.app.webview.WebViewActivity
import nl.syrirel.app.webview.model.WebViewArg

/**
 * Carries out the workout synchronisation screen's actions on its fragment's host activity.
 */
class FragmentNavigator(private val fragment: Fragment) : ActionHandler {

    override fun onBackClick() {
        fragment.requireActivity().finish()
    }

    /** Opens this app's page in the system settings, where a refused permission can be allowed. */
    override fun onSettingsClick() {
        val activity = fragment.requireActivity()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }

    /** Google Fit is connected: the screen that opened the set-up reads its permissions again. */
    override fun onConnected() {
        val activity = fragment.requireActivity()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun onDismissClick() {
        fragment.requireActivity().finish()
    }

    override fun onPrivacyPolicyClick() {
        val activity = fragment.requireActivity()
        activity.startActivity(
            WebViewActivity.createIntent(activity, WebViewArg.Url(activity.getString(R.string.privacy_policy_url), null))
        )
    }
}
