/*
 * Hosts the main screen: a bottom navigation bar bound to a fragment navigation host, a
 * notification strip, a Compose alert banner and a Compose backdrop. The view model is built from
 * the launch intent's "deeplink" extra and data URI. It sends events to this activity, which is
 * also the receiver of those events, and each event becomes a MainView or MainActions call such as
 * showDialog, dismiss or showAlert. Back presses, bottom menu taps and deep links all go through
 * navController. navigateBack gives a nested tab host the first chance to pop, and the bottom
 * menu's checked item and Lottie icons are kept in step by hand.
 */
package nl.syrirel.app.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.core.view.iterator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import app.alert.MainStateHolder
import app.bindings.setOnDebouncedClick
import app.dialogs.ReviewDialogPresenter
import review.ReviewManager
import app.error.ErrorView
import app.error2.DeepLink
import app.theme2.ThemeLocals.LocalAppColors
import app.theme2.setViewContent
import app.tracking.AnalyticsTracker
import app.ui.util.asyncOn
import app.ui.util.getFormattedString
import app.ui.util.hide
import app.ui.util.openUrl
import app.ui.util.show
import app.ui4.BackdropComposables
import app.ui4.BottomNavMenu
import app.ui4.EdgeToEdgeAddListener
import app.ui4.EdgeToEdgeFragment
import app.ui4.EdgeToEdgeRemoveListener
import app.ui4.NavDestinationListener
import app.ui5.FragmentLifecycleHandler
import app.ui5.enableEdgeToEdge
import app.ui5.showSnackbar
import by.kirich1409.viewbindingdelegate.viewBinding
import deeplink.extractAfterDoubleSlash
import com.airbnb.lottie.LottieDrawable
import app.link.LinkState.DuplicateLink
import app.link.LinkState.IncompleteLink
import app.link.LinkState.UnverifiedLink
import app.link.MainArgs
import main.MainActions
import main.MainView
import main.MainViewModel
import app.logging.Logger
import nl.syrirel.R
import nl.syrirel.app.newfeatures.NewFeaturesActivity
import nl.syrirel.app.push.PushPermissionsActivity
import nl.syrirel.app.qrcode.ScanningNavigationActivity
import nl.syrirel.app.user.alert.FullscreenEmailAlertActivity
import nl.syrirel.databinding.ActivityMainBinding
import nl.syrirel.presentation.newfeatures.model.NewFeaturesUIModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Acts both as the screen and as the observer of the view model's events, so every lambda passed
 * to send receives this activity.
 */
class MainActivity : AppCompatActivity(), MainView, MainActions, EdgeToEdgeFragment {
    private val appSettings: AnalyticsTracker by inject()
    /**
     * The review presenter is created with this activity as its parameter, so it is bound to this
     * activity instance.
     */
    private val reviewManager: ReviewDialogPresenter by inject { parametersOf(this) }
    val viewModel: MainViewModel by viewModel {
        // The arguments are read from the intent only when the view model is first created, so a
        // later onNewIntent does not change mainArgs.
        parametersOf(MainArgs(intent.getStringExtra("deeplink"), intent.data?.toString()))
    }
    val binding: ActivityMainBinding by viewBinding(ActivityMainBinding::class.java)
    /**
     * Lazy because the host fragment exists only once the layout is inflated in onCreate; reading
     * it earlier would fail.
     */
    val navController by lazy { binding.dashboardNavHost.getFragment<NavHostFragment>().navController }
    /**
     * Inflated once and reused by showDialog, which changes its start destination in place before
     * setting it.
     */
    private val navGraph by lazy { navController.navInflater.inflate(R.navigation.navigation) }
    val bannerState: MainStateHolder = MainStateHolder()

    private val featureFlags: ErrorView by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // The binding, navController and the bottom navigation are all read after this call,
        // because they need the inflated layout.
        setContentView(R.layout.activity_main)
        binding.dashboardBottomNavigation.setupWithNavController(navController)

        binding.dashboardBottomNavigationCheckInButton.setOnDebouncedClick {
            refreshContent()
        }

        binding.notification.setOnDebouncedClick(viewModel::onNewsBannerClicked)
        // The activity is passed both as lifecycle owner and as receiver.
        viewModel.navigationEvents.observe(this, this)
        viewModel.newFeaturesEvents.observe(this, this)
        supportFragmentManager.setFragmentResultListener("POP_BACK_STACK_REQUEST_KEY", this) { _, _ ->
            navigateBack()
        }

        // The add and remove listeners share this one list, so they see the same set of
        // edge-to-edge fragments.
        val edgeToEdgeFragments = ArrayList<Fragment>()
        // The trailing true makes the callbacks recursive, so fragments nested inside other
        // fragments are reported too.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            FragmentLifecycleHandler(
                null, null, null, null, null,
                EdgeToEdgeAddListener(edgeToEdgeFragments, this),
                null, null,
                EdgeToEdgeRemoveListener(edgeToEdgeFragments, this),
                null, null, null, null
            ), true
        )

        // Handle Back navigation
        onBackPressedDispatcher.addCallback(this) {
            // The callback is always enabled, so every system back press goes through
            // navigateBack, which calls finish itself at the root.
            navigateBack()
        }

        navController.addOnDestinationChangedListener(NavDestinationListener(this))

        // This replaces the item listener installed by setupWithNavController above. The Boolean
        // from onNavDestinationSelected decides whether the tapped item is shown as selected.
        binding.dashboardBottomNavigation.setOnItemSelectedListener { menuItem ->
            menuItem.onNavDestinationSelected(navController)
        }

        val mainViewModel = viewModel
        // The empty handler drops any failure from updating the push token, while the calls below
        // log theirs with Logger.
        asyncOn(mainViewModel.viewModelScope, { }) { mainViewModel.updatePushToken() }

        asyncOn(mainViewModel.viewModelScope, null) { mainViewModel.initNewsBanner() }

        asyncOn(mainViewModel.viewModelScope, Logger::logError) { mainViewModel.initMenu() }

        asyncOn(mainViewModel.viewModelScope, Logger::logError) { mainViewModel.registerFeedback() }

        asyncOn(mainViewModel.viewModelScope, Logger::logError) { mainViewModel.checkAlerts() }

        // Opened through the check-in deep link, either as path or as full url
        val featureToggles = mainViewModel.mainArgs
        // A check-in link can come from the internal "deeplink" extra or from the data URI after
        // its double slash, and either one queues refreshContent, which opens the scanner.
        if (featureToggles.internalDeeplink == DeepLink.CheckIn.value ||
            featureToggles.externalDeeplink?.extractAfterDoubleSlash() == DeepLink.CheckIn.value
        ) {
            mainViewModel.newFeaturesEvents.send { it.refreshContent() }
        }

        asyncOn(mainViewModel.viewModelScope, Logger::logError) { mainViewModel.refreshFeedback() }

        binding.backDropPlaceholder.consumeWindowInsets = false
        binding.backDropPlaceholder.setViewContent(BackdropComposables.backdropScreen)

        binding.composeBanner.setViewContent {
            // Both effects are keyed on bannerState, which is a val that never changes, so each
            // collector starts once when the banner enters composition. They are kept apart so
            // that both run at the same time.
            LaunchedEffect(bannerState) {
                collectMainState(this@MainActivity)
            }

            LaunchedEffect(bannerState) {
                collectStatusBarLock(this@MainActivity)
            }

            val currentAlert = bannerState.currentAlertState

            // A new alert slides in from below while the old one slides out upward. For a 120 px
            // banner, the incoming one starts at y=120 and the outgoing one ends at y=-120.
            AnimatedContent(
                targetState = currentAlert,
                modifier = Modifier.background(LocalAppColors.current.background),
                transitionSpec = {
                    slideInVertically { fullHeight -> fullHeight } togetherWith slideOutVertically { fullHeight -> -fullHeight }
                },
                label = "Alert Banner"
            ) { alert ->
                MainAlertContent(this@MainActivity)(this, alert)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent means that showDialog reads the "filter" extra of this new intent
        // and not the one from launch.
        setIntent(intent)
        // deepLink is null when the new intent carries no data URI, and showDialog then opens the
        // home tab.
        val deepLink = intent.data?.toString()?.extractAfterDoubleSlash()?.let { DeepLink.fromPath(it) }
        viewModel.navigationEvents.send { it.showDialog(deepLink) }
    }

    override fun onResume() {
        super.onResume()
        // Each resume queues dismiss, which may show the review prompt.
        viewModel.navigationEvents.send { it.dismiss() }
    }

    /**
     * Select the menu item with the given id and start its icon animation
     */
    fun selectMenuItem(@IdRes itemId: Int) {
        // An unknown id does nothing. An icon that is not a LottieDrawable is only checked and not
        // animated.
        binding.dashboardBottomNavigation.menu.findItem(itemId)?.let {
            it.isChecked = true

            val icon = it.icon
            val animation = icon as? LottieDrawable
            animation?.start()
        }
    }

    /**
     * Every other Lottie icon is stopped and rewound to frame 0, so only the target animates. With
     * null, all icons are reset and no item is checked.
     */
    fun updateBottomNavIcons(@IdRes itemId: Int?) {
        for (menuItem in binding.dashboardBottomNavigation.menu) {
            val icon = menuItem.icon
            val animation = if (icon is LottieDrawable) {
                icon
            } else null
            if (itemId == null || menuItem.itemId != itemId) {
                animation?.stop()
                animation?.setProgress(0f)
            } else {
                animation?.start()
            }
        }

        itemId?.let {
            binding.dashboardBottomNavigation.menu.findItem(it)?.isChecked = true
        }
    }

    //region Nav things
    fun navigateBack() {
        // A tab with a navigation host of its own (home, performance) goes back inside the tab first.
        val tabNavController = (binding.dashboardNavHost.getFragment<NavHostFragment>().childFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment as? NavHostFragment)?.navController
        // Only a nested NavHostFragment with an entry below its top pops here, and the outer graph
        // and the icons are left unchanged.
        if (tabNavController?.previousBackStackEntry != null) {
            tabNavController.popBackStack()
            return
        }
        // Read before popping, because after popBackStack the previous entry is a different one.
        // After finish it is null, so every icon is reset.
        val previousItemId = navController.previousBackStackEntry?.destination?.id
        if (navController.previousBackStackEntry == null) {
            finish()
        } else {
            navController.popBackStack()
        }

        updateBottomNavIcons(previousItemId)
    }

    override fun showDialog(deepLink: DeepLink?) {
        val extras = bundleOf(
            "deeplink" to deepLink?.value,
            "filter" to intent.getStringExtra("filter")
        )

        // Each sub-link maps to its tab. For example, PerformanceAwards selects R.id.performance,
        // and null or any unlisted link selects R.id.home.
        val menuItemId = when (deepLink) {
            DeepLink.Explore,
            DeepLink.ExploreRecents,
            DeepLink.ExploreVideos,
            DeepLink.ExploreSeries -> R.id.explore
            DeepLink.Performance,
            DeepLink.PerformanceHistory,
            DeepLink.PerformanceAwards,
            DeepLink.PerformanceStatistics -> R.id.performance
            DeepLink.Schedule -> R.id.schedule
            else -> R.id.home
        }

        //Check for current destination, if none is shown the backstack is empty thus set a new
        //rootgraph
        val currentDestination = navController.currentBackStackEntry?.destination
            ?: kotlin.runCatching { navController.graph }.getOrNull()

        if (currentDestination == null) {
            navGraph.setStartDestination(menuItemId)

            // With no graph set yet, the tab becomes the start destination and the extras become
            // its start arguments.
            navController.setGraph(navGraph, extras)
        } else {
            // Otherwise the tab is pushed on top of the current back stack, with the extras as its
            // arguments.
            navController.navigate(menuItemId, extras)
        }

        // Make sure that bottom nav item is selected
        selectMenuItem(menuItemId)
    }

    override fun showNewFeatures(model: NewFeaturesUIModel) {
        startActivity(
            Intent(this, NewFeaturesActivity::class.java).putExtra(
                "extra_new_features",
                model
            )
        )
    }

    override fun dismiss() {
        // Nothing happens while featureFlags reports offline.
        if (featureFlags.isOffline().not()) {
            // Only the top-level fragments are checked, so an open DialogFragment there suppresses
            // the prompt, but one nested in a child fragment manager does not.
            if (supportFragmentManager.fragments.any { it is DialogFragment }) {
                return
            }
            // The result is copied into local vals, so the later checks use one snapshot of the
            // instance.
            val feedback = ReviewManager.instance
            val presenter = reviewManager
            // This throws before any rule is checked when the review manager is not set up.
            if (feedback == null) {
                // This is thrown from dismiss and so also from onResume, which calls it through
                // the event.
                throw IllegalStateException("Must finish configuration before attempting to prompt.")
            }
            // The first environment rule that is not met blocks the prompt
            var environmentAllows = true
            // The first rule that is not satisfied is logged and stops the loop, so later rules
            // are not evaluated.
            for (rule in feedback.preRules) {
                if (!rule.isSatisfied(feedback, REVIEW_EVENT)) {
                    ReviewManager.logger.log("Blocking feedback because of environment based rule: ${rule.description}")
                    environmentAllows = false
                    break
                }
            }
            // The infix and does not short-circuit, so every rule is checked even when an earlier
            // one is not satisfied.
            val allowed = feedback.rules.fold(environmentAllows) { ok, rule -> ok and rule.isSatisfied(feedback, REVIEW_EVENT) }
            // The prompt shows only when the event's own rules and every check above are met.
            val eventRules = feedback.eventRules.rules[REVIEW_EVENT].orEmpty()
            // When there are no rules for REVIEW_EVENT, the fold yields true and only allowed
            // decides. For example, if the pre-rules pass and feedback.rules give true then false,
            // allowed is false and no dialog shows.
            if (eventRules.fold(true) { ok, rule -> ok and rule.isSatisfied(feedback, REVIEW_EVENT) } and allowed) {
                presenter.showPrimaryDialog()
            }
        }
    }

    override fun showPushPermission() {
        startActivity(Intent(this, PushPermissionsActivity::class.java))
    }

    override fun openUrl(url: String) {
        openUrl(this, url, null)
    }

    //region Alerts

    override fun showAlert(deepLink: DeepLink?) {
        // Show check-in button
        binding.dashboardBottomNavigationCheckInButton.show()

        // The extra items must be in the menu before showDialog checks one of them.
        BottomNavMenu.populateMenu(
            binding.dashboardBottomNavigation,
            BottomNavMenu.extraItems
        )

        showDialog(deepLink)

        binding.dashboardBottomNavigation.show()
    }

    override fun hideProgress() {
        // Hide check-in button
        binding.dashboardBottomNavigationCheckInButton.hide()

        BottomNavMenu.populateMenu(
            binding.dashboardBottomNavigation,
            BottomNavMenu.defaultItems
        )

        // Get current nav graph
        val graph = navController.navInflater.inflate(R.navigation.navigation)

        // Force graph's start destination to be explore
        graph.setStartDestination(R.id.explore)

        // Force navHost to use the new graph
        navController.graph = graph

        // Select explore navigation item
        selectMenuItem(R.id.explore)

        // Show navigation icon
        binding.dashboardBottomNavigation.show()
    }

    override fun showUnverifiedAlert(alert: UnverifiedLink) {
        showEmailAlert(
            url = alert.url,
            required = alert.required,
            body = getFormattedString(this, R.string.email_alert_unverified),
            header = getFormattedString(this, R.string.email_alert_title),
            button = getFormattedString(this, R.string.iknow)
        )

        // If required we finish all the activities in the task
        if (alert.required) {
            // showEmailAlert has already started the alert in a new, cleared task, and this also
            // finishes the activities in this task.
            finishAffinity()
        }
    }

    /**
     * It is not required here, so MainActivity stays open beneath the alert.
     */
    override fun showIncompleteAlert(alert: IncompleteLink) {
        showEmailAlert(
            url = alert.url,
            required = alert.required,
            body = getFormattedString(this, R.string.email_alert_incomplete),
            header = getFormattedString(this, R.string.email_alert_incomplete_title),
            button = getFormattedString(this, R.string.verify_notice_checkin_button_dismiss)
        )
    }

    override fun showDuplicateAlert(alert: DuplicateLink) {
        showEmailAlert(
            url = alert.url,
            required = alert.required,
            body = getFormattedString(this, R.string.email_alert_duplicate),
            header = getFormattedString(this, R.string.email_alert_title_2),
            button = getFormattedString(this, R.string.verify_notice_checkin_button_dismiss)
        )
    }

    override fun showEmpty() {
        // The only view hidden is the notification strip that showMessage fills.
        binding.notification.hide()
    }

    override fun refreshContent()  {
       // Reached from the check-in button, from a check-in deep link at startup, and from the
       // event sent by onCreate.
       startActivity(Intent(this, ScanningNavigationActivity::class.java))
    }

    override fun showMessage(text: String) {
        binding.notificationMessage.text = text
        binding.notification.show()
    }

    override fun navigateHome() {
        // Only shows a snackbar; nothing is navigated.
        this@MainActivity.showSnackbar(R.string.sorry_something_went_wrong)
    }

    /**
     * All strings are formatted before they are put in the intent, so the alert activity receives
     * plain text plus a drawable resource id.
     */
    private fun showEmailAlert(url: String, required: Boolean, body: String, header: String, button: String) {
        val intent =
            Intent(this, FullscreenEmailAlertActivity::class.java)
        intent.putExtra("KeyHeader", header)
        intent.putExtra("KeyBody", body)
        intent.putExtra("KeyButton", button)
        intent.putExtra("KeyImageRes", R.drawable.ic_confirmation_mail_locked)
        intent.putExtra("KeyRequired", required)
        intent.putExtra("KeyUrl", url)

        // If required we start the activity as the only activity in a new task to make sure we have a new backstack
        if (required) {
            // CLEAR_TASK takes effect only together with NEW_TASK, so both flags are needed for
            // the fresh back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        startActivity(intent)
    }
    //endregion

    companion object {
        /** The review event whose rules the application registers. */
        private const val REVIEW_EVENT = "APP_REVIEW_EVENT_6.12.0"

        /**
         * The same two flags make the new MainActivity the only activity in a fresh task.
         */
        fun createIntent(context: Activity): Intent = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
    //endregion
}
