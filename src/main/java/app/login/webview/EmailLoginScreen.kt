/*
 * Hosts an email login flow inside a single web view, framed by a toolbar, with loading and error
 * overlays drawn over the page. EmailLoginScreen collects the view model's progress and account
 * state, builds one LoginWebView per context and wires its client callbacks to view model methods
 * through updated-state holders, so the page can report a received code, page loads, errors and
 * close requests. EmailLoginContent lays out the toolbar and web view and picks an overlay from
 * the progress state. The view model's effects go to the navigator, while its events either reload
 * the current page or show an authorisation error dialog.
 */
package app.login.webview

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.launch
import app.errordialog.ErrorMessageWithState
import app.intent.extras.AuthWebResourceManager
import app.lifecycle2.OnResumeEffect
import app.poser.extension.retrieveAsEffect
import app.composables.TitledToolbar
import app.theme2.ThemeLocals
import app.ui2.AppCompositionLocals
import app.analytics.AnalyticsScreen
import app.dialog2.AppAlertDialog
import auth.LoginRequest as Account2
import app.error.ErrorCause
import emaillogin.EmailLoginAction
import emaillogin.EmailLoginViewModel
import login.LoginWebCallbacksState
import login.LoginWebView
import snackbar.rememberModalDialogState
import ui.models.ColorTriple
import uistate.UiState
import app.ui.text.UiText
import nl.syrirel.app.R
import nl.syrirel.app.login.email.EmailLoginNavigator

@Composable
fun EmailLoginScreen(
    navigator: EmailLoginNavigator ,
    viewModel: EmailLoginViewModel,
    modifier: Modifier = Modifier
) {
    // Both flows are collected as Compose state, so each new emission recomposes the screen and
    // the content below.
    val progressState by viewModel.progressFlow.collectAsState()
    val accountState by viewModel.uiState.collectAsState()
    val loginDialogState = rememberModalDialogState<ColorTriple>()
    val loginDialogCoroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // The web client sets this through onCanGoBackChanged; it decides what the back press does and
    // is passed as the toolbar's enabled flag.
    var canGoBack by remember { mutableStateOf(false) }
    // Remembered so the same lambda instance survives recompositions, since it is handed to the
    // callbacks object both directly and wrapped in an updated state.
    val onCanGoBackChanged: (Boolean) -> Unit = remember { { canGoBack = it } }

    // The web client reads the latest callbacks through these states
    val currentOnCanGoBackChanged = rememberUpdatedState(onCanGoBackChanged)
    // The web view is built once, so its callbacks hold these state objects rather than plain
    // lambdas; each call then reaches the newest method reference even if a different viewModel is
    // passed later.
    val currentOnLoginSucceeded = rememberUpdatedState<(String) -> Unit>(viewModel::onCodeReceived)
    val currentOnPageLoaded = rememberUpdatedState<() -> Unit>(viewModel::onPageLoaded)
    val currentOnNetworkError = rememberUpdatedState<() -> Unit>(viewModel::onNetworkError)
    val currentOnError = rememberUpdatedState<() -> Unit>(viewModel::onError)
    val currentOnClose = rememberUpdatedState<() -> Unit>(viewModel::onClose)
    val currentOnStartOauthLogin = rememberUpdatedState<() -> Unit>(viewModel::onStartOauthLogin)
    val currentOnUpdateProfile = rememberUpdatedState<() -> Unit>(viewModel::onUpdateProfile)
    // Keyed on context, so a new web view and callback set are created only when the context
    // changes, not on every recomposition.
    val loginWebView = remember(context) {
        LoginWebView(context).also { webView ->
            webView.loginWebClientCallbacks = (
                LoginWebCallbacksState(
                    currentOnLoginSucceeded,
                    currentOnCanGoBackChanged,
                    webView,
                    currentOnPageLoaded,
                    onCanGoBackChanged,
                    currentOnNetworkError,
                    currentOnError,
                    currentOnClose,
                    currentOnStartOauthLogin,
                    currentOnUpdateProfile
                )
            )
        }
    }

    // With web history available a back press steps back inside the page; otherwise it closes
    // through the view model, the same path as the toolbar icon.
    BackHandler {
        if (canGoBack) {
            loginWebView.goBack()
        } else {
            viewModel.onClose()
        }
    }

    val navigation = AppCompositionLocals.localAnalytics.current
    // Logs the screen each time it resumes, not only on first composition.
    OnResumeEffect {
        navigation.logAction(AnalyticsScreen.LoginEmail)
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        EmailLoginContent(progressState, accountState, loginWebView, canGoBack,
            onRetryClicked = viewModel::onRetryClicked,
            onClose = viewModel::onClose
        )
        // Declared after the content inside the Box, so the dialog is drawn above the web view.
        AppAlertDialog(loginDialogState)
    }
    viewModel.effects.retrieveAsEffect(collector = navigator::handleLoginNavAction)
    viewModel.events.retrieveAsEffect(loginDialogState, loginWebView) {
        when (it) {
            EmailLoginAction.Refresh -> {
                // Reloads the page currently shown with the default auth headers; when the web
                // view has no URL yet, an empty string is passed.
                loginWebView.loadUrl(loginWebView.url ?: "", AuthWebResourceManager.defaultHeaders)
            }

            // The dialog is shown from the screen's coroutine scope, which is cancelled when the
            // screen leaves composition.
            EmailLoginAction.ShowAuthorisationError -> loginDialogCoroutineScope.launch {
                // Three resource texts: the authorisation failure message, a try-again text and an
                // OK button label.
                val triple = ColorTriple(
                    UiText.Resource(R.string.app_web_authorization_fail),
                    UiText.Resource(R.string.app_network_alertview_tryagain),
                    UiText.Resource(R.string.alert_general_button_ok)
                )
                loginDialogState.show(triple)
            }
        }
    }
}

@Composable
fun EmailLoginContent(
    progressState: UiState<Unit, ErrorCause>,
    accountState: Account2?,
    webView: LoginWebView,
    canGoBack: Boolean,
    onRetryClicked: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val theme = ThemeLocals.dimensLocal.current
    // Fills the screen with the neutral background; the toolbar sits on top and the web view area
    // takes the rest.
    return Column(modifier = modifier
        .fillMaxSize()
        .background(theme.neutral0),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitledToolbar(
            showNavIcon = true,
            title = stringResource(R.string.app_web_title),
            onNavIcon = onClose,
            modifier = Modifier.fillMaxWidth(),
            textColor = theme.neutral900,
            backgroundColor = theme.neutral0,
            enabled = canGoBack
        )
        // weight(1f) gives this Box all height left under the toolbar, so the web view and
        // overlays share that area.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // The factory applies when the view is first created; the update block runs again when
            // progressState or accountState change.
            AndroidView(
                factory = WebViewFactory(webView, accountState),
                modifier = Modifier.clipToBounds(),
                update = WebViewUpdater(progressState, accountState),
            )
            // A loading state adds a spinner and an error state adds an error message with retry,
            // both drawn over the web view; ListStateImpl leaves the page uncovered.
            when (progressState) {
                is UiState.UiLoading -> {
                    LoadingIndicator()
                }
                is UiState.UiError -> {
                    ErrorOverlay(progressState.cause, onRetryClicked)
                }
                is UiState.ListStateImpl -> {}
            }
        }
    }
}

/**
 * Centres the shared error message in the enclosing Box and routes its retry action to the caller.
 */
@Composable
fun BoxScope.ErrorOverlay(
    errorCause: ErrorCause,
    onRetryClicked: () -> Unit,
    modifier: Modifier = Modifier
) = ErrorMessageWithState(
    errorCause,
    modifier.align(Alignment.Center),
    onRetry = onRetryClicked
)

/**
 * A spinner centred in the enclosing Box, tinted with the theme's primary colour.
 */
@Composable
fun BoxScope.LoadingIndicator(modifier: Modifier = Modifier) = CircularProgressIndicator(
    modifier.align(Alignment.Center),
    color = ThemeLocals.dimensLocal.current.primary500
)
