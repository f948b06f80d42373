/*
 * Builds the push notification settings screen with Jetpack Compose. PushPermissionRoute collects
 * the view model's UI state and settings flows and hands them to PushPermissionOverlay. The
 * overlay draws a toolbar, a loading spinner and PushPermissionContent. The content shows an
 * animated permission prompt, an explanation text and the settings section. The three toggle
 * callbacks follow one pattern: when system notifications are enabled and settings are loaded,
 * each rebuilds a complete PushSettings from the current values with one field replaced and sends
 * it only if that field actually changes.
 */
package app.preview

import app.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.composables.TitledToolbar
import app.livedata.UiState
import app.membership.EventLambda
import app.membership.TransitionLambda
import app.push2.PushSettings
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.theme2.defaultAnimationSpec
import push.settings.PushSettingsUIModel as PushSettingsUiModel
import userpush.UserPushSettingsViewModel

/**
 * Stateless content that draws only from its parameters, so the route and other callers supply
 * both the settings and the callbacks.
 */
@Composable
fun PushPermissionContent(
    pushState: PushSettingsUiModel?,
    onReceiveRecentsPushChange: (Boolean) -> Unit,
    onReceiveBookingsPushChange: (Boolean) -> Unit,
    onReceiveNewsPushChange: (Boolean) -> Unit,
    onGivePermissionClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {

        // A null pushState hides the prompt, so it cannot flash in before settings load; it
        // appears only once settings report notifications disabled.
        AnimatedVisibility(
            visible = pushState != null && !pushState.arePushNotificationsEnabled,
            enter = expandVertically(
                animationSpec = defaultAnimationSpec(),
                expandFrom = Alignment.Top,
            ) + fadeIn(defaultAnimationSpec()),
            exit = shrinkVertically(defaultAnimationSpec()) + fadeOut(defaultAnimationSpec())
        ) {
            // The prompt is handed only the permission callback; the toggle callbacks go to the
            // settings section below.
            showPermissionPrompt(onGivePermissionClicked)
        }

        val text = stringResource(id = R.string.push_explanation)
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.spacing16),
            color = ThemeLocals.dimensLocal.current.textSecondary,
            style = ThemeLocals.typographyLocal.current.bodyText
        )

        // Receives the nullable pushState unchanged, so this section must handle settings that are
        // not loaded yet.
        showPushSettingsSection(
            pushState,
            onReceiveRecentsPushChange,
            onReceiveBookingsPushChange,
            onReceiveNewsPushChange
        )
    }
}

/**
 * Connects the view model to the overlay by turning each UI callback into a view model call.
 */
@Composable
fun PushPermissionRoute(
    viewModel: UserPushSettingsViewModel,
    modifier: Modifier = Modifier
) {
    // Both flows are collected separately, so the spinner and the settings each recompose on their
    // own emissions.
    val state by viewModel.uiState.collectAsState()
    val pushState by viewModel.settings.collectAsState()

    PushPermissionOverlay(
        state = state,
        pushState = pushState,
        onCloseWindow = {
            viewModel.run { mutableEvents.send(EventLambda(1)) }
        },
        onReceiveRecentsPushChange = { enabled ->
            viewModel.run {
                // When system notifications are off, toggles send nothing; the prompt above is the
                // path to enabling them.
                if (notificationChecker.notificationManager.areNotificationsEnabled()) {
                    // If settings are still null, the toggle is dropped rather than sent with
                    // guessed values for the other fields.
                    settings.value?.let {
                        // Example: current recents=false, bookings=true, news=false; toggling
                        // recents to true sends PushSettings(true, true, false). Toggling to the
                        // value it already has sends nothing.
                        if (it.areRecentsEnabled != enabled) sendPushSettings(
                            PushSettings(enabled, it.areBookingsEnabled, it.areNewsEnabled)
                        )
                    }
                }
            }
        },
        onReceiveBookingsPushChange = { enabled ->
            viewModel.run {
                if (notificationChecker.notificationManager.areNotificationsEnabled()) {
                    settings.value?.let {
                        // Same pattern as recents: bookings comes from the argument, and the other
                        // two fields keep their current values.
                        if (it.areBookingsEnabled != enabled) sendPushSettings(
                            PushSettings(it.areRecentsEnabled, enabled, it.areNewsEnabled)
                        )
                    }
                }
            }
        },
        onReceiveNewsPushChange = { enabled ->
            viewModel.run {
                if (notificationChecker.notificationManager.areNotificationsEnabled()) {
                    settings.value?.let {
                        // Same pattern again, with news as the replaced field.
                        if (it.areNewsEnabled != enabled) sendPushSettings(
                            PushSettings(it.areRecentsEnabled, it.areBookingsEnabled, enabled)
                        )
                    }
                }
            }
        },
        onGivePermissionClicked = {
            viewModel.run { mutableCommands.send(TransitionLambda(1)) }
        },
        modifier = modifier
    )
}

@Composable
fun PushPermissionOverlay(
    state: UiState?,
    pushState: PushSettingsUiModel?,
    onCloseWindow: () -> Unit,
    onReceiveRecentsPushChange: (Boolean) -> Unit,
    onReceiveBookingsPushChange: (Boolean) -> Unit,
    onReceiveNewsPushChange: (Boolean) -> Unit,
    onGivePermissionClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        TitledToolbar(
            showNavIcon = true,
            title = stringResource(id = R.string.push_title),
            onNavIcon = onCloseWindow,
            backgroundColor = Color.Transparent
        )
        // The spinner column and the content share this Box and overlap. The content is declared
        // later, so it draws on top of the centered spinner.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.align(Alignment.Center)) {
                // The spinner shows only while state is UiState.IdleState; a null or other state
                // hides it.
                AnimatedVisibility(
                    visible = state is UiState.IdleState,
                    enter = fadeIn(defaultAnimationSpec()),
                    exit = fadeOut(defaultAnimationSpec()),
                    content = { CircularProgressIndicator(color = ThemeLocals.dimensLocal.current.orange200) }
                )
            }
            PushPermissionContent(
                pushState,
                onReceiveRecentsPushChange,
                onReceiveBookingsPushChange,
                onReceiveNewsPushChange,
                onGivePermissionClicked
            )
        }
    }
}
