/*
 * Shows a full-screen email alert by splitting the work between a screen composable bound to a
 * view model and a stateless content composable. FullscreenEmailAlertScreen collects the view
 * model's ui state and creates the confirm and error dialog states. It also turns the view model's
 * navigation actions and error events into activity starts, finishes and error dialogs.
 * FullscreenEmailAlertContent draws the message, its login footer, an optional close button, both
 * dialogs and a loading overlay, and reports user actions only through its callbacks. Logout
 * starts only after the user confirms the dialog opened from the continue-as-guest action.
 */
package app.alert.email

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import app.theme.ActivityHolder
import app.dialog2.ConfirmDenyDialog
import app.error.ErrorCause
import app.errordialog.GenericErrorDialog
import app.errordialog.GenericErrorDialogState
import app.errordialog.rememberGenericErrorDialogState
import app.events2.NavigationEvent
import app.events2.UiEvent
import app.headerbody.LargeMessage
import app.poser.extension.retrieveAsEffect
import snackbar.ModalDialogState
import snackbar.rememberModalDialogState
import emailalert.FullscreenEmailAlertViewModel
import nl.syrirel.app.R
import uistate.UiState
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.theme2.setupEdgeToEdge
import app.ui.button.ClickableIconButton
import kotlinx.coroutines.launch
import nl.syrirel.app.main.MainActivity
import nl.syrirel.app.webview.WebViewActivity
import nl.syrirel.app.webview.model.WebViewArg
import org.koin.androidx.compose.koinViewModel
import ui.models.ColorQuad

/**
 * Holds no state of its own: every state object and action comes from the caller, so it can be
 * driven by test or preview state without a view model.
 */
@Composable
internal fun FullscreenEmailAlertContent(
    dialogState: ModalDialogState<ColorQuad>,
    errorDialogState: GenericErrorDialogState,
    uiState: UiState<Unit, ErrorCause>,
    drawableId: Int?,
    title: String,
    subTitle: String,
    primaryButtonTitle: String,
    isEmailVerified: Boolean,
    onClosePressed: () -> Unit,
    onDialogConfirmed: () -> Unit,
    onLogoutConfirmed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Opening the confirm dialog happens from a click callback, so it is launched in this scope,
    // which is cancelled when the content leaves composition.
    val scope = rememberCoroutineScope()

    setupEdgeToEdge(isStatusBarDark = false)

    // The back press calls the same onClosePressed as the close button, even when the email is
    // verified and the button is hidden.
    BackHandler(
        onBack = onClosePressed,
    )

    Box(
        modifier =
            modifier
                .fillMaxSize()
                .background(color = ThemeLocals.dimensLocal.current.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null drawableId gives a null image, so no image is drawn. Otherwise a lambda draws the
        // resource at full width, cropped to fit.
        LargeMessage(
            image =
                drawableId?.let {
                    {
                        Image(
                            painter = painterResource(it),
                            contentDescription = "",
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.Crop,
                        )
                    }
                },
            title = AnnotatedString(title),
            subTitle = subTitle,
            modifier = Modifier.matchParentSize(),
            footer = {
                LoginScreen(
                    showOAuthLink = !isEmailVerified,
                    buttonText = primaryButtonTitle,
                    onPrimaryAction = onDialogConfirmed,
                    onContinueAsGuest = { scope.launch { dialogState.show(logoutConfirmDialog) } },
                )
            },
        )

        // Close button below the status bar
        if (!isEmailVerified) {
            // Shown only while the email is unverified, which is also the only case in which the
            // footer's OAuth link is shown.
            ClickableIconButton(
                onClick = onClosePressed,
                modifier =
                    Modifier
                        .statusBarsPadding() // status bar insets
                        .padding(Spacing.spacing6), // margin inside those insets
            )
        }

        // Dialogs
        ConfirmDenyDialog(
            state = dialogState,
            onConfirm = { onLogoutConfirmed() },
        )
        // Children of the Box are stacked in order, so both dialogs draw above the message.
        GenericErrorDialog(
            modelState = errorDialogState,
        )
        // Placed last so the loading overlay covers the message, the close button and the dialogs.
        FadeVisibility(
            uiState = uiState,
        )
    }
}

@Composable
fun FadeVisibility(
    uiState: UiState<Unit, ErrorCause>,
    modifier: Modifier = Modifier,
) {
    // The overlay is visible only for UiLoading. Any other state fades it out with the same tween
    // used to fade it in.
    AnimatedVisibility(
        visible = uiState is UiState.UiLoading,
        modifier = modifier,
        enter = fadeIn(animationSpec = MotionTokens.createTween()),
        exit = fadeOut(animationSpec = MotionTokens.createTween()),
        content = { LoadingOverlay() },
    )
}
@Composable
fun FullscreenEmailAlertScreen(
    @DrawableRes drawableId: Int?,
    header: String,
    body: String,
    primaryButtonTitle: String,
    isEmailVerified: Boolean,
    dismissBtnTitle: String,
    navigator: ActivityHolder,
    modifier: Modifier = Modifier,
    viewModel: FullscreenEmailAlertViewModel = koinViewModel(),
) {
    // collectAsState recomposes the screen each time the view model emits a new ui state.
    val uiState by viewModel.uiState.collectAsState()
    val dialogState = rememberModalDialogState<ColorQuad>()
    val errorDialogState = rememberGenericErrorDialogState()
    val scope = rememberCoroutineScope()

    // Only navigation actions that reach navActions act on the activity here.
    viewModel.navActions.retrieveAsEffect { action ->
        val activity = navigator.activity
        when (action) {
            is NavigationEvent.OpenUrl ->
                activity.startActivity(
                    WebViewActivity.IntentFactory.createIntent(
                        activity,
                        arg = WebViewArg.Url(url = action.url, null),
                    ),
                )

            is NavigationEvent.OpenHome -> {
                // The home screen is started first and this activity then finishes, so back
                // navigation does not return to the alert.
                activity.startActivity(MainActivity.createIntent(activity))
                activity.finish()
            }

            is NavigationEvent.Close -> {
                // Finishes first, then overrides the transition: no enter animation, and
                // slide_down_out as the exit animation.
                activity.finish()
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(0, R.anim.slide_down_out)
            }
        }
    }
    // Error events do not act right away; showError is launched in the screen's coroutine scope.
    viewModel.events.retrieveAsEffect { event ->
        when (event) {
            is UiEvent.ShowError -> {
                scope.launch {
                    errorDialogState.showError(event.cause)
                }
            }
        }
    }
    // The close callback sends Close to navActionChannel, and the activity finishes only when a
    // Close action is handled by the navActions effect above.
    FullscreenEmailAlertContent(
        dialogState = dialogState,
        errorDialogState = errorDialogState,
        uiState = uiState,
        drawableId = drawableId,
        title = header,
        subTitle = body,
        primaryButtonTitle = primaryButtonTitle,
        isEmailVerified = isEmailVerified,
        onClosePressed = { viewModel.navActionChannel.send(NavigationEvent.Close) },
        onDialogConfirmed = { viewModel.dismissOverlay(title = dismissBtnTitle) },
        onLogoutConfirmed = {
            viewModel.handle(
                viewModel.loadingState,
                viewModel::handleLogoutError,
            ) {
                // performLogout runs inside the view model's handle call, which is given
                // loadingState and handleLogoutError.
                performLogout(viewModel)
            }
        },
        modifier = modifier,
    )
}
