/*
 * Builds a scrollable debug screen that shows and edits lock flags, counter flags and a last-seen
 * version string, and offers buttons that trigger view-model actions. DebugScreen collects three
 * state flows from DebugViewModel and passes their values and the view model's handlers down to
 * SettingsScreen as plain data and lambdas. SettingsScreen stacks the sections in a fixed order,
 * and each section wraps its content in a collapsible card created with forceExpanded = true. Rows
 * show only the values they are given, so an edit becomes visible only after the view model emits
 * a new map or string.
 */
package app.debug.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.form.InputField
import app.form.NumberInput
import app.poser.extension.ConsumeAsDisposableEffect
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.theme2.setupEdgeToEdge
import app.ui.button.Switch
import app.ui.button.TextButtonDefault
import app.ui.collapsible2.collapsibleTextSection as CollapsibleTextSection
import app.ui.listitem.SettingsListItem
import app.ui.listitem.SettingsListItemColors
import app.ui.listitem.settingsListItemColors
import debug.DebugViewModel
import kotlinx.collections.immutable.ImmutableMap
import flags.CounterFlag as CounterLockFlag
import flags.Flag as LockFlag

/**
 * Entry point that binds the view model to the stateless SettingsScreen, which never sees the view
 * model and can be driven by any values and callbacks.
 */
@Composable
fun DebugScreen(
    viewModel: DebugViewModel,
    navigator: MainNavigator,
    modifier: Modifier = Modifier
) {
    // SettingsScreen applies systemBarsPadding to its column, so content drawn under this
    // edge-to-edge setup still clears the system bars.
    setupEdgeToEdge(true, true)
    // Each collectAsState delegate recomposes this function when its flow emits, so new flag maps
    // reach the rows below.
    val flags: ImmutableMap<LockFlag, Boolean> by viewModel.flagsSummary.collectAsState()
    val counterFlags: ImmutableMap<CounterLockFlag, Int> by viewModel.countersSummary.collectAsState()
    // A null version is passed on as an empty string, so the input field then shows no text.
    val alertText: String? by viewModel.latestVersionSeen.collectAsState()

    // Hands the view model's event stream to the navigator from inside composition, tying event
    // handling to this screen being composed.
    viewModel.events.ConsumeAsDisposableEffect(navigator)

    // The caller's modifier is extended with full size and the theme background before reaching
    // SettingsScreen.
    SettingsScreen(
        onFlag = viewModel::onFlag,
        onCounterFlagChanged = viewModel::onCounterFlag,
        onOverrideLastSeenVersion = viewModel::onOverrideLastSeenVersion,
        onLatestVersionSeenChanged = viewModel::onLatestVersionSeenChanged,
        onShowMessage = viewModel::onShowMessage,
        onShowErrorMessage = viewModel::onShowErrorMessage,
        onForceWidgetUpdate = viewModel::onForceWidgetUpdate,
        onPlayground = viewModel::onPlayground,
        onOpenPushCta = viewModel::onOpenPushCTA,
        onOpenOnboarding = viewModel::onOpenOnboarding,
        onOpenMarkyMarkStyleGuide = viewModel::onOpenMarkyMarkStyleGuide,
        onOpenStyleguide = viewModel::onOpenStyleguide,
        onLogMessage = viewModel::onLogMessage,
        onLogWarning = viewModel::onLogWarning,
        onLogNonFatal = viewModel::onLogNonFatal,
        onLogCrash = viewModel::onLogCrash,
        flags = flags,
        counterFlags = counterFlags,
        alertText = alertText ?: "",
        modifier = modifier
            .fillMaxSize()
            .background(ThemeLocals.colors.current.background)
    )
}

/**
 * Stateless layout of all debug sections; every user action leaves through one of the callback
 * parameters.
 */
@Composable
fun SettingsScreen(
    onFlag: (LockFlag) -> Unit,
    onCounterFlagChanged: (CounterLockFlag, Int) -> Unit,
    onOverrideLastSeenVersion: () -> Unit,
    onLatestVersionSeenChanged: (String) -> Unit,
    onShowMessage: () -> Unit,
    onShowErrorMessage: () -> Unit,
    onForceWidgetUpdate: () -> Unit,
    onPlayground: () -> Unit,
    onOpenPushCta: () -> Unit,
    onOpenOnboarding: () -> Unit,
    onOpenMarkyMarkStyleGuide: () -> Unit,
    onOpenStyleguide: () -> Unit,
    onLogMessage: () -> Unit,
    onLogWarning: () -> Unit,
    onLogNonFatal: () -> Unit,
    onLogCrash: () -> Unit,
    flags: ImmutableMap<LockFlag, Boolean>,
    counterFlags: ImmutableMap<CounterLockFlag, Int>,
    alertText: String,
    modifier: Modifier = Modifier
) {
    // verticalScroll comes before the paddings, so the system-bar and content padding sit inside
    // the scrolled area and scroll with the sections.
    Column(
        modifier
            .verticalScroll(rememberScrollState())
            .systemBarsPadding()
            .padding(Spacing.spacing6),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing6)
    ) {
        // Sections appear top to bottom in the order they are called here, spaced by spacing6.
        LockFlagsSection(onFlag, flags)
        CounterFlags(
            onCounterFlagChanged,
            counterFlags
        )
        WhatsNewSection(
            onOverrideLastSeenVersion,
            onLatestVersionSeenChanged,
            alertText
        )
        MessageSection(onShowMessage, onShowErrorMessage)
        WidgetSection(onForceWidgetUpdate)
        NavigationSection(
            onPlayground,
            onOpenPushCta,
            onOpenOnboarding,
            onOpenMarkyMarkStyleGuide,
            onOpenStyleguide
        )
        MonitoringSection(
            onLogMessage,
            onLogWarning,
            onLogNonFatal,
            onLogCrash
        )
    }
}

/**
 * Lists one number row per counter flag; edits are reported as the counter plus its new value.
 */
@Composable
fun CounterFlags(
    onCounterFlagChanged: (CounterLockFlag, Int) -> Unit,
    counters: ImmutableMap<CounterLockFlag, Int>,
    modifier: Modifier = Modifier
) {
    val colors = settingsListItemColors()
    // The shadow uses the theme's card shape so its outline matches the card; later sections
    // repeat this same pattern.
    CollapsibleTextSection(
        "Counter Lock Flags",
        modifier
            .shadow(4.dp, shape = ThemeLocals.shapes.current.card),
        enabled = true, forceExpanded = true
    ) {
        // Only vertical padding is set here because each TooltipItem adds its own horizontal
        // padding.
        Column(
            modifier = Modifier.padding(vertical = Spacing.spacing4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rows follow the map's iteration order. remember keyed on the callback and the
            // counter keeps the same lambda object across recompositions, and builds a new one
            // only when either key changes.
            counters.forEach { (counter, count) ->
                val onValueChange = remember(onCounterFlagChanged, counter) {
                    { value: Int -> onCounterFlagChanged(counter, value) }
                }
                // The title when has no else branch, so it compiles only while it covers every
                // CounterLockFlag case; a new counter needs a title here.
                TooltipItem(
                    onValueChange,
                    title = when (counter) {
                        CounterLockFlag.SeenMyClubTooltip -> "My Club Tooltip"
                        CounterLockFlag.SeenPreviousLessonsTooltip -> "Previous Lesson Tooltip"
                    },
                    count,
                    colors
                )
            }
        }
    }
}

/**
 * One settings row with a label on the left and a NumberInput bound to value; changes go straight
 * to onValueChange.
 */
@Composable
fun TooltipItem(
    onValueChange: (Int) -> Unit,
    title: String,
    value: Int,
    colors: SettingsListItemColors,
    modifier: Modifier = Modifier
) {
    SettingsListItem(
        { Label(title) },
        { NumberInput(value, onValueChange) },
        modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.spacing6, vertical = Spacing.spacing2),
        colors,
        horizontalSpacing = Spacing.spacing4,
        verticalSpacing = Spacing.spacing2
    )
}

/**
 * Lists one switch row per lock flag; tapping reports only which flag was tapped.
 */
@Composable
fun LockFlagsSection(
    onFlagChanged: (LockFlag) -> Unit,
    flags: ImmutableMap<LockFlag, Boolean>,
    modifier: Modifier = Modifier
) {
    val colors = settingsListItemColors()
    CollapsibleTextSection(
        "Lock Flag",
        modifier
            .shadow(
                4.dp,
                shape = ThemeLocals.shapes.current.card
            ),
        enabled = true, forceExpanded = true
    ) {
        Column(
            modifier = Modifier.padding(vertical = Spacing.spacing4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Same keyed remember as in CounterFlags, so each row's onClick stays stable while the
            // flag and callback are unchanged.
            flags.forEach { (flag, value) ->
                val onClick = remember(onFlagChanged, flag) {
                    { onFlagChanged(flag) }
                }
                // Exhaustive when without else, so adding a LockFlag case fails to compile until
                // it gets a label here.
                val flagText: String = when (flag) {
                    LockFlag.HasSeenIncompleteMessage -> "Incomplete user alert seen"
                    LockFlag.SeenEmailVerificationNotice -> "Unverified user alert seen"
                    LockFlag.SeenDuplicateEmailAlert -> "Duplicate email alert seen"
                    LockFlag.WidgetBannerEnabled -> "Widget banner dismissed"
                    LockFlag.YangaPlusBannerEnabled -> "Yanga banner dismissed"
                    LockFlag.PushPermissionsShown -> "Push permissions shown"
                    LockFlag.SeenOnboarding -> "Onboarding Shown"
                    LockFlag.UserGoalFeedbackGiven -> "Weekly goal feedback provided"
                    LockFlag.CalendarPermissionShown -> "Calendar permissions shown"
                    LockFlag.GoogleFitPermissionShown -> "Google Fit permissions shown"
                    LockFlag.SeenManualPaymentWarning -> "Manual payment warning seen"
                    LockFlag.FirebaseMessagingTokenCleared -> "Firebase messaging token cleared"
                }
                // The click passes only the flag, and the switch's checked state comes from this
                // map, so the callback decides the new value and the switch flips only when an
                // updated map arrives.
                SwitchRow(onClick, flagText, value == true, colors)
            }
        }
    }
}

/**
 * Two full-width buttons that forward straight to the message callbacks.
 */
@Composable
fun MessageSection(
    onShowMessage: () -> Unit,
    onShowErrorMessage: () -> Unit,
    modifier: Modifier = Modifier
) {
    CollapsibleTextSection(
        "Message",
        modifier
            .shadow(4.dp, shape = ThemeLocals.shapes.current.card),
        enabled = true, forceExpanded = true
    ) {
        // Button sections pad every side and space buttons by spacing6, unlike the list sections,
        // whose rows pad themselves.
        Column(
            modifier = Modifier.padding(Spacing.spacing6),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing6),
            horizontalAlignment = Alignment.Start
        ) {
            TextButtonDefault("Show Message", onClick = onShowMessage, modifier = Modifier.fillMaxWidth())
            TextButtonDefault("Show Error Message", onClick = onShowErrorMessage, modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * Four full-width buttons, one per monitoring callback, with no confirmation before the crash
 * action.
 */
@Composable
fun MonitoringSection(
    onLogMessage: () -> Unit,
    onLogWarning: () -> Unit,
    onLogNonFatal: () -> Unit,
    onLogCrash: () -> Unit,
    modifier: Modifier = Modifier
) {
    CollapsibleTextSection(
        "Monitoring",
        modifier
            .shadow(4.dp, shape = ThemeLocals.shapes.current.card),
        enabled = true, forceExpanded = true
    ) {
        Column(
            modifier = Modifier.padding(Spacing.spacing6),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing6),
            horizontalAlignment = Alignment.Start
        ) {
            TextButtonDefault("Add Log Message", onClick = onLogMessage, modifier = Modifier.fillMaxWidth())
            TextButtonDefault("Add Warning Exception", onClick = onLogWarning, modifier = Modifier.fillMaxWidth())
            TextButtonDefault("Log Non Fatal", onClick = onLogNonFatal, modifier = Modifier.fillMaxWidth())
            TextButtonDefault("Crash App", onClick = onLogCrash, modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * Five full-width buttons, each forwarding to its navigation callback in the order listed.
 */
@Composable
fun NavigationSection(
    onPlayground: () -> Unit,
    onOpenPushCta: () -> Unit,
    onOpenOnboarding: () -> Unit,
    onOpenMarkyMarkStyleGuide: () -> Unit,
    onOpenStyleguide: () -> Unit,
    modifier: Modifier = Modifier
) {
    CollapsibleTextSection(
        "Navigation",
        modifier
            .shadow(
                4.dp,
                shape = ThemeLocals.shapes.current.card
            ),
        enabled = true, forceExpanded = true
    ) {
        Column(
            modifier = Modifier.padding(Spacing.spacing6),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing6),
            horizontalAlignment = Alignment.Start
        ) {
            TextButtonDefault("Playground", onClick = onPlayground, modifier = Modifier.fillMaxWidth())
            TextButtonDefault("Push CTA", onClick = onOpenPushCta, modifier = Modifier.fillMaxWidth())
            TextButtonDefault("Onboarding", onClick = onOpenOnboarding, modifier = Modifier.fillMaxWidth())
            TextButtonDefault("MarkyMark Styleguide", onClick = onOpenMarkyMarkStyleGuide, modifier = Modifier.fillMaxWidth())
            TextButtonDefault("Styleguide", onClick = onOpenStyleguide, modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * Text drawn with the theme's onSurface color and body style, used for every row title on this
 * screen.
 */
@Composable
fun Label(
    title: String,
    modifier: Modifier = Modifier
) {
    val colors = ThemeLocals.colors.current
    val typography = ThemeLocals.typography.current
    Text(
        text = title,
        modifier = modifier,
        color = colors.onSurface,
        style = typography.body
    )
}

/**
 * A row whose whole area toggles the switch; the switch itself receives null as its second
 * argument, and the row's clickable handles the tap.
 */
@Composable
fun SwitchRow(
    onCheckedChange: () -> Unit,
    title: String,
    checked: Boolean,
    colors: SettingsListItemColors,
    modifier: Modifier = Modifier
) {
    // One remembered interaction source is shared by the clickable row and the Switch, so presses
    // anywhere on the row reach the switch; remember keeps the same instance across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // indication = null stops the row from drawing its own press effect, and Role.Switch tells
    // accessibility services that the row acts as a switch.
    SettingsListItem(
        { Label(title) },
        { Switch(checked, null, interactionSource = interactionSource) },
        modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Switch,
                onClick = onCheckedChange
            )
            .padding(horizontal = Spacing.spacing6, vertical = Spacing.spacing4),
        colors,
        horizontalSpacing = Spacing.spacing4,
        verticalSpacing = Spacing.spacing2
    )
}

/**
 * Text field for a version string plus a Submit button; typing and submitting are reported
 * separately.
 */
@Composable
fun WhatsNewSection(
    onOverrideLastSeenVersion: () -> Unit,
    onLatestVersionSeenChanged: (String) -> Unit,
    latestVersionSeen: String,
    modifier: Modifier = Modifier
) {
    CollapsibleTextSection(
        "Whats new",
        modifier
            .shadow(
                4.dp,
                shape = ThemeLocals.shapes.current.card
            ),
        enabled = true, forceExpanded = true
    ) {
        // Label and input row are spaced by spacing4, tighter than the spacing6 used between
        // buttons in other sections.
        Column(
            modifier = Modifier.padding(Spacing.spacing6),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing4),
            horizontalAlignment = Alignment.Start
        ) {
            Label("Override last seen version")
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Spacing.spacing4),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Every edit goes straight to onLatestVersionSeenChanged, and the field shows
                // latestVersionSeen, so typed text appears only as the caller feeds it back;
                // weight(1f) gives the field the width the button leaves.
                InputField(latestVersionSeen, onLatestVersionSeenChanged, Modifier.weight(1f))
                // The focus manager is read here in composition because composition locals cannot
                // be read inside the onClick lambda.
                val focusManager = LocalFocusManager.current
                // Focus is cleared before the override callback runs, so the field stops editing
                // before the submitted value is applied.
                TextButtonDefault("Submit", onClick = {
                    focusManager.clearFocus()
                    onOverrideLastSeenVersion()
                })
            }
        }
    }
}

/**
 * Single full-width button that forwards to onForceWidgetUpdate.
 */
@Composable
fun WidgetSection(
    onForceWidgetUpdate: () -> Unit,
    modifier: Modifier = Modifier
) {
    CollapsibleTextSection(
        "Widget",
        modifier
            .shadow(4.dp, shape = ThemeLocals.shapes.current.card),
        enabled = true, forceExpanded = true
    ) {
        Column(
            modifier = Modifier.padding(Spacing.spacing6),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing6),
            horizontalAlignment = Alignment.Start
        ) {
            TextButtonDefault("Force Widget Update", onClick = onForceWidgetUpdate, modifier = Modifier.fillMaxWidth())
        }
    }
}
