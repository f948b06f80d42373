/*
 * Shows Firebase In-App Messaging messages as Compose views added straight to the WindowManager of
 * the most recently started activity, and tracks started activities through lifecycle callbacks.
 * The SDK hands messages to displayMessage, which queues them when no usable activity exists or a
 * view is already on screen. showMessage builds a card or banner, wires its dismiss and action
 * handlers to report back through the message's SDK callbacks, and adds the view to the window.
 * Every removal goes through dismissView, which clears currentView and then pulls the next queued
 * message, so queued messages are shown one after another.
 */
package app.message

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.error2.DeepLink
import app.lifecycle.ActivityCallbacks
import logmodel.LogCategory
import app.logging.Logger
import app.theme2.setViewContent
import app.ui.util.getFormattedString
import app.ui.util.openUrl
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.BannerMessage
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.InAppMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import nl.syrirel.app.R
import nl.syrirel.app.splash.SplashActivity

/**
 * activities is filled only by onActivityStarted, so without lifecycle events every message stays
 * in the queue.
 */
class InAppMessageDisplay : FirebaseInAppMessagingDisplay, ActivityCallbacks {
    /**
     * Activities that are currently started; the most recently started one hosts the messages.
     */
    private val activities = MutableStateFlow(emptyList<Activity>())

    /**
     * Contains a reference list of messages that have been requested, but don't have windows yet.
     */
    private val messageQueue: MutableStateFlow<List<FIAMMessage>> =
        MutableStateFlow(emptyList<FIAMMessage>())

    /**
     * Reference to any active ComposeView that will be added to a window frame (one at a time.)
     */
    private val currentView = MutableStateFlow<ComposeView?>(null)

    /**
     * Removes a ComposeView from its window and clears its view tree owners, then shows the next
     * queued message.
     *
     * @param view    the view to remove from the window
     * @param manager the WindowManager to remove the view from
     */
    fun dismissView(view: ComposeView, manager: WindowManager) {
        Logger.debug("Removing message from window manager", LogCategory.FIAM, LogCategory.Firebase)
        // The owners are cleared before disposal and removal so the detached view no longer points
        // at the activity's lifecycle, view models or saved state.
        view.setViewTreeLifecycleOwner(null)
        view.setViewTreeViewModelStoreOwner(null)
        view.setViewTreeSavedStateRegistryOwner(null)
        view.disposeComposition()
        // removeViewImmediate removes the view synchronously, so the old window is gone before
        // showNextQueued can add the next one.
        manager.removeViewImmediate(view)
        // currentView must be null before showNextQueued runs: displayMessage queues while it is
        // set, and onActivityStarted only drains the queue when it is null.
        currentView.value = null
        // Show next in queue
        showNextQueued()
    }

    /**
     * Shows a message when an activity is found, or adds it to the queue when there is none.
     *
     * @param message the message to show
     */
    private fun showMessage(message: FIAMMessage) {
        Logger.debug("Showing message: " + message.data, LogCategory.FIAM, LogCategory.Firebase)
        // SplashActivity is never added to activities, so the last entry is always some other
        // started activity.
        val activity = activities.value.lastOrNull()
        // A message that cannot be shown is appended to the end of the queue rather than dropped;
        // when it came from the head through showNextQueued, it moves behind the other queued
        // messages.
        if (activity == null || activity.isFinishing) {
            messageQueue.update { it + message }
            return
        }
        val manager = activity.windowManager
        val view = ComposeView(activity)
        // currentView is set before content and window are attached, so displayMessage calls made
        // meanwhile queue instead of adding a second view.
        currentView.value = view
        // A view added straight to the WindowManager has no parent to find these owners from, so
        // they are set from the activity; each cast gives null when the activity lacks that
        // interface.
        view.setViewTreeLifecycleOwner(activity as? LifecycleOwner)
        view.setViewTreeViewModelStoreOwner(activity as? ViewModelStoreOwner)
        view.setViewTreeSavedStateRegistryOwner(activity as? SavedStateRegistryOwner)
        view.setViewContent {
            // SideEffect runs after every successful composition, so impressionDetected can be
            // reported on recompositions as well as the first one.
            SideEffect {
                message.callbacks.impressionDetected()
            }
            // Only card and banner messages compose anything; any other type leaves an empty view
            // that is still added to the window and keeps currentView set until the activity
            // stops.
            when (val data = message.data) {
                is CardMessage -> {
                    // The image prefers portrait data and falls back to landscape; subtitle takes
                    // the primary action's button text, actionText the secondary one's, and
                    // onAction stays null when there is no secondary action.
                    FIAMCard(
                        title = data.title.text ?: "",
                        body = data.body?.text ?: "",
                        imageUrl = data.portraitImageData?.imageUrl ?: data.landscapeImageData?.imageUrl,
                        onClose = {
                            Logger.debug(
                                "Card message has been dismissed by user",
                                LogCategory.FIAM,
                                LogCategory.Firebase
                            )
                            dismissView(view, manager)
                            message.callbacks.messageDismissed(InAppMessagingDismissType.CLICK)
                        },
                        onPrimaryAction = {
                            handleAction(data.primaryAction, activity, manager, view, message.callbacks)
                        },
                        modifier = Modifier
                            .fillMaxSize(),
                        subtitle = data.primaryAction.button?.text?.text,
                        actionText = data.secondaryAction?.button?.text?.text,
                        onAction = data.secondaryAction?.let { action ->
                            {
                                // The secondary action goes through the same handleAction path as
                                // the primary one, so both remove the view before acting.
                                handleAction(
                                    action,
                                    activity,
                                    manager,
                                    view,
                                    message.callbacks
                                )
                            }
                        }
                    )
                }
                is BannerMessage -> {
                    // The banner's image URL is passed as its subtitle, and each dismiss path
                    // removes the view first and then reports its type: AUTO on timeout, SWIPE on
                    // swipe, CLICK on tap; onClick stays null when the banner has no action.
                    MessageBanner(
                        title = data.title.text ?: "",
                        body = data.body?.text ?: "",
                        subtitle = data.imageData?.imageUrl,
                        onTimeOut = {
                            Logger.debug(
                                "Banner message timed out",
                                LogCategory.FIAM,
                                LogCategory.Firebase
                            )
                            dismissView(view, manager)
                            message.callbacks.messageDismissed(InAppMessagingDismissType.AUTO)
                        },
                        onSwipeDismiss = {
                            Logger.debug(
                                "Banner message was dismissed with a swipe",
                                LogCategory.FIAM,
                                LogCategory.Firebase
                            )
                            dismissView(view, manager)
                            message.callbacks.messageDismissed(InAppMessagingDismissType.SWIPE)
                        },
                        onDismiss = {
                            Logger.debug(
                                "Banner message was dismissed by user click",
                                LogCategory.FIAM,
                                LogCategory.Firebase
                            )
                            dismissView(view, manager)
                            message.callbacks.messageDismissed(InAppMessagingDismissType.CLICK)
                        },
                        modifier = Modifier
                            .fillMaxWidth(),
                        onClick = data.action?.let {
                            {
                                // it is the banner's non-null action captured by let.
                                handleAction(it, activity, manager, view, message.callbacks)
                            }
                        }
                    )
                }
                else -> {}
            }
        }

        // Adds the view to the activity's window
        Logger.debug("Adding message view to window manager", LogCategory.FIAM, LogCategory.Firebase)
        // Cards fill the whole screen; banners are full width and only as tall as their content,
        // pinned to the top by gravity.
        val isCard = message.data is CardMessage
        val params = WindowManager.LayoutParams().apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = if (isCard) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
            type = if (isCard) WindowManager.LayoutParams.TYPE_APPLICATION_PANEL else WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
            token = view.applicationWindowToken
            // FLAG_NOT_TOUCH_MODAL lets touches outside the view reach the activity window;
            // banners also get FLAG_WATCH_OUTSIDE_TOUCH so they receive an outside-touch event for
            // those touches.
            flags =
                if (isCard) WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                else WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            // A translucent format lets the activity show through transparent parts of the Compose
            // content.
            format = PixelFormat.TRANSLUCENT
            gravity = Gravity.TOP
        }
        manager.addView(view, params)
    }

    /**
     * Does nothing on an empty queue; otherwise takes the head, and minus removes the first
     * element equal to it before showing it.
     */
    internal fun showNextQueued() {
        val next = messageQueue.value.firstOrNull() ?: return
        Logger.debug("Showing next queued message", LogCategory.FIAM, LogCategory.Firebase)
        messageQueue.update { it - next }
        showMessage(next)
    }

    override fun displayMessage(inAppMessage: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks) {
        Logger.debug("Received message: $inAppMessage", LogCategory.FIAM, LogCategory.Firebase)
        val message = FIAMMessage(inAppMessage, callbacks)
        val activity = activities.value.lastOrNull()
        // Example: if a banner is on screen when a card arrives, the card is queued and is shown
        // only after the banner's dismissView drains the queue.
        if (activity == null || activity.isFinishing || currentView.value != null) {
            Logger.debug("Adding message to queue", LogCategory.FIAM, LogCategory.Firebase)
            messageQueue.update { it + message }
        } else {
            showMessage(message)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // Splash screens are skipped, so they never host a message and never trigger a queue
        // drain.
        if(activity is SplashActivity) return
        activities.update { it + activity }
        (activity.findViewById<ViewGroup>(android.R.id.content)).post { if (currentView.value == null) showNextQueued() }
    }
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        // Example: with activities [A, B], stopping B leaves [A]; the shown view is removed and
        // the next queued message goes to A, or back to the queue if A is finishing.
        activities.update { it - activity }
        val view = currentView.value
        if(view != null) {
            // Removal here does not report a dismissal to the SDK, unlike the user-driven dismiss
            // paths.
            val manager = activity.windowManager
            dismissView(view, manager)
        }
    }
    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Removes the message view, then either reports a dismissal when the action has no URL, or
     * opens the URL as a deeplink or browser link and reports the click.
     *
     * @param action   the IAM action taken by the user.
     * @param activity the activity that is hosting the IAM dialog.
     * @param manager  the WindowManager where the IAM dialog is displayed.
     * @param view     the view currently displayed in the window (i.e. where the IAM originated from)
     * @param callback the callback to notify the SDK of the user's actions
     */
    private fun handleAction(
        action: Action,
        activity: Activity,
        manager: WindowManager,
        view: ComposeView,
        callback: FirebaseInAppMessagingDisplayCallbacks
    ) {
        // The view is removed first, so the next queued message can be shown before this action is
        // handled and reported.
        dismissView(view, manager)
        when (val urlString: String? = action.actionUrl) {
            // An action without a URL counts as a click dismissal, not a click.
            null -> {
                Logger.debug("Handling action as user dismiss", LogCategory.FIAM, LogCategory.Firebase)
                callback.messageDismissed(InAppMessagingDismissType.CLICK)
            }
            else -> {
                val schemePrefix = activity.getFormattedString(R.string.deep_link_scheme) + "://"
                val deeplinkString = urlString.takeIf { it.startsWith(schemePrefix) }?.removePrefix(schemePrefix)
                val deeplink = deeplinkString?.let { DeepLink.parse(it) }
                // A URL without the app scheme, or one DeepLink.parse returns null for, opens as a
                // browser link.
                if(deeplink == null) {
                    Logger.debug("Opening action as browser link: $urlString", LogCategory.FIAM, LogCategory.Firebase)
                    openUrl(activity, urlString, null)
                }
                else {
                    Logger.debug("Opening action as deeplink: $deeplink", LogCategory.FIAM, LogCategory.Firebase)
                    // Deep links are started through SplashActivity's deep link intent rather than
                    // the target screen directly.
                    activity.startActivity(SplashActivity.SplashActivityIntents.createDeepLinkIntent(activity, deeplink))
                }
                // messageClicked is reported after both the browser and the deep link paths.
                callback.messageClicked(action)
            }
        }
    }

    /**
     * Pairs a message with the SDK callbacks for its display; data class equality over both fields
     * decides which queue entry showNextQueued removes.
     */
    data class FIAMMessage(
        val data: InAppMessage,
        val callbacks: FirebaseInAppMessagingDisplayCallbacks
    )

}
