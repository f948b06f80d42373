/*
 * Hosts the profile-editing navigation graph in an activity that slides in from the bottom and
 * back out. On creation it reads deeplink, origin and url from the launch arguments and installs
 * the graph with deeplink and origin as its arguments. On a fresh start it then picks at most one
 * first destination: member referrals, the profile, or a web view.
 */
package nl.syrirel.app.user.profile.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import androidx.navigation.navOptions
import app.error2.DeepLink
import app.theme3.ActionToWebViewDirections
import app.ui5.enableEdgeToEdge
import nl.syrirel.app.R
import nl.syrirel.app.webview.model.WebViewArg
import profilenavigation.UserProfileNavigationArgs
import app.ui4.EdgeToEdgeFragment

class UserProfileNavigationActivity : AppCompatActivity(R.layout.activity_navigation_host),
    EdgeToEdgeFragment {

    /**
     * The navArgs delegate parses these lazily from the launching intent's extras.
     */
    private val navArgs: UserProfileNavigationArgs by navArgs()

    private val args: UserProfileNavigationArgs
        get() = navArgs

    /**
     * Looked up on every access. It is null when no host fragment is found, and then each
     * navigation below silently does nothing.
     */
    private val navController: NavController?
        get() = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment)
            ?.findNavController()

    override fun finish() {
        super.finish()
        // Runs after super.finish so that the bottom-out exit replaces the default close
        // transition.
        overridePendingTransition(0, R.anim.bottom_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.bottom_in, 0)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val args = args
        val deeplink = args.deeplink
        val origin = args.origin

        val navGraphArgs = bundleOf(
            "deeplink" to deeplink,
            "origin" to origin
        )

        navController?.setGraph(R.navigation.user_navigation_edit_profile, navGraphArgs)
        // After recreation the controller has restored its own back stack, so returning here keeps
        // the first destination from being pushed a second time.
        if (savedInstanceState != null) return

        // The branches are exclusive: the bring-a-friend deeplink wins, any other deeplink (the
        // profile, its news) opens the profile, which follows it, and url is used only without one.
        if (deeplink == DeepLink.EvriBex.value) {
            navController?.navigate(R.id.fragmentMemberReferrals)
        } else if (deeplink != null) {
            // Single top keeps a second copy of the profile off the stack when it is already on
            // top.
            navController?.navigate(
                resId = R.id.userProfileFragment,
                args = navGraphArgs,
                navOptions = navOptions { launchSingleTop = true }
            )
        } else if (args.url != null) {
            navController?.navigate(
                directions = ActionToWebViewDirections(
                    WebViewArg.Url(args.url, null)
                )
            )
        }
    }
}
