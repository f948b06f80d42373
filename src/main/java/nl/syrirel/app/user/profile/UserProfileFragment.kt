/*
 * Shows the signed-in user's profile as a Compose screen driven by UserProfileViewModel. The view
 * model is built from the optional "deeplink" argument, and its four state flows are read into the
 * screen. UI callbacks do one of two things: they start view-model work through
 * launchWithErrorHandler with a job and an error handler, or they put a ProfileEvent into
 * viewModel.eventChannel. Those events come back through viewModel.events and are turned into
 * navigation by the handler in onCreateView, using the fragment held by navHandler. The "origin"
 * argument is read separately and defaults to ProfileOrigin.Unknown.
 */
package nl.syrirel.app.user.profile

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.theme2.createComposeView
import app.theme2.setupEdgeToEdge
import app.ui.util.launchWithErrorHandler
import app.poser.extension.retrieveAsEffect
import app.ui5.navigateWithDirections as navigateTo
import app.ui.util.openUrl
import app.ui4.EdgeToEdgeFragment
import app.theme3.ActionToWebViewDirections
import app.theme3.FragmentHolder
import nl.syrirel.app.R
import nl.syrirel.app.onboarding.OnboardingActivity
import nl.syrirel.app.webview.model.WebViewArg
import ui.profile.model.OptionItem as ProfileOptionUIModel
import nl.syrirel.presentation.user.profile.model.ProfileOrigin
import ui.profile.model.ProfileEvent as UserProfileNavAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.profile.UserProfileViewModel
import app.profile.ui.ProfileScreen
import app.webview2.WebPageType
import app.error2.DeepLink
import membership.user.OptionType
import ui.profile.model.UserProfileArgs

class UserProfileFragment : Fragment(), EdgeToEdgeFragment {

    /**
     * Koin creates the view model lazily, on first access. A missing "deeplink" argument or
     * missing arguments give UserProfileArgs(null). Otherwise the string is passed through
     * DeepLink::parse.
     */
    private val viewModel by viewModel<UserProfileViewModel> { parametersOf(UserProfileArgs(arguments?.getString("deeplink")?.let(DeepLink::parse))) }
    /**
     * The FragmentHolder is injected with this fragment as its parameter. The event handler below
     * reaches the fragment, and through it the NavController and context, via this holder.
     */
    private val navHandler by inject<FragmentHolder> { parametersOf(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView {
        setupEdgeToEdge()

        // collectAsState is called with no initial value, so these are state flows: each starts
        // from the flow's current value and recomposes the screen when it changes.
        val sections by viewModel.sectionsFlow.collectAsState()
        val profile by viewModel.profileFlow.collectAsState()
        val refreshResult by viewModel.refreshFlow.collectAsState()
        val logoutResult by viewModel.logoutFlow.collectAsState()

        // Each event from viewModel.events reaches the lambda below as `it`. The when covers every
        // ProfileEvent case used in this class and turns each into one navigation step.
        viewModel.events.retrieveAsEffect(
            navHandler
        ) {
            // apply makes `fragment` below refer to the holder's fragment, not a property of this
            // class.
            navHandler.apply {
                when (it) {
                    is UserProfileNavAction.OpenLink -> {
                        // Internal links open the in-app web view with a Url argument whose second
                        // value is null. External links go to openUrl on the context and do
                        // nothing once the fragment has no context.
                        if (it.isInternal) {
                            fragment.findNavController().navigateTo(
                                ActionToWebViewDirections(WebViewArg.Url(it.url, null))
                            )
                        } else {
                            fragment.context?.openUrl(it.url)
                        }
                    }
                    UserProfileNavAction.OpenPermissions -> {
                        fragment.findNavController().navigateTo(
                            ActionOnlyNavDirections(R.id.action_userProfile_to_permissionGuide)
                        )
                    }
                    UserProfileNavAction.OpenNews -> {
                        fragment.findNavController().navigateTo(
                            ActionToWebViewDirections(WebViewArg.Page(webPage = WebPageType.News))
                        )
                    }
                    UserProfileNavAction.OpenEvriBex -> {
                        fragment.findNavController().navigateTo(
                            ActionOnlyNavDirections(R.id.action_userProfile_to_bringFriend)
                        )
                    }
                    UserProfileNavAction.OpenInvoices -> {
                        fragment.findNavController().navigateTo(
                            ActionOnlyNavDirections(R.id.action_userProfile_to_invoices)
                        )
                    }
                    UserProfileNavAction.OpenMembership -> {
                        fragment.findNavController().navigateTo(
                            ActionOnlyNavDirections(R.id.action_userProfile_to_membership)
                        )
                    }
                    UserProfileNavAction.OpenOnboarding -> {
                        // fromProfile = true starts onboarding as a repeat; with no context the action
                        // does nothing.
                        fragment.context?.let { OnboardingActivity.newIntent(it, fromProfile = true).let(it::startActivity) }
                    }
                    UserProfileNavAction.Close -> {
                        // Close goes through the activity's back dispatcher, so it behaves like a
                        // system back press. It does nothing when the fragment has no activity.
                        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        }

        // The four collected states and the origin are passed in as plain values. All user actions
        // come back out through the callbacks.
        ProfileScreen(
            modifier = Modifier.fillMaxSize(),
            onRetry = {
                viewModel.launchWithErrorHandler(
                    job = viewModel.sectionJob,
                    errorHandler = viewModel::handleErrorResponse,
                    action = viewModel::loadSections
                )
            },
            onLogout = {
                viewModel.launchWithErrorHandler(
                    job = viewModel.profileJob,
                    errorHandler = viewModel::handleErrorResponse,
                    action = viewModel::logout
                )
            },
            onOption = {
                when (it) {
                    is ProfileOptionUIModel.Action -> {
                        // Each OptionType maps to exactly one navigation event. Adding a type
                        // means adding a branch here and a matching case in the event handler
                        // above.
                        when (it.type) {
                            OptionType.EvriBex -> {
                                // trySend does not suspend, so it can be called from a click
                                // callback. Its result is not checked, so an event the channel
                                // refuses is dropped without notice.
                                viewModel.eventChannel.trySend(UserProfileNavAction.OpenEvriBex)
                            }
                            OptionType.Onboarding -> {
                                viewModel.eventChannel.trySend(UserProfileNavAction.OpenOnboarding)
                            }
                            OptionType.Permissions -> {
                                viewModel.eventChannel.trySend(UserProfileNavAction.OpenPermissions)
                            }
                            OptionType.Invoices -> {
                                viewModel.eventChannel.trySend(UserProfileNavAction.OpenInvoices)
                            }
                            OptionType.Membership -> {
                                viewModel.eventChannel.trySend(UserProfileNavAction.OpenMembership)
                            }
                        }
                    }
                    is ProfileOptionUIModel.Link -> {
                        // A link option keeps its own internal flag. The profile header click just
                        // below always opens its url as internal and ignores a null url.
                        viewModel.eventChannel.trySend(UserProfileNavAction.OpenLink(it.url, it.isInternal))
                    }
                }
            },
            onClickUserProfile = {
                it?.let { url -> viewModel.eventChannel.trySend(UserProfileNavAction.OpenLink(url, true)) }
            },
            onRefresh = {
                viewModel.launchWithErrorHandler(
                    job = viewModel.logoutJob,
                    errorHandler = viewModel::handleRefreshError,
                    action = viewModel::refresh
                )
            },
            onBack = {
                viewModel.eventChannel.trySend(UserProfileNavAction.Close)
            },
            state = sections,
            model = profile,
            logOutState = logoutResult,
            refreshState = refreshResult,
            origin = originFromArguments() ?: ProfileOrigin.Unknown
        )
    }

    /**
     * Returns null when the fragment has no arguments or "origin" is absent or holds another type.
     * The caller then falls back to ProfileOrigin.Unknown. On API 33 and newer the typed
     * getSerializable overload does the type check. Older versions use the deprecated untyped call
     * with a safe cast, so a mismatched value gives null instead of a ClassCastException.
     */
    private fun originFromArguments(): ProfileOrigin? {
        val args = arguments ?: return null
        return if (Build.VERSION.SDK_INT >= 33) {
            args.getSerializable("origin", ProfileOrigin::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable("origin") as? ProfileOrigin
        }
    }
}
