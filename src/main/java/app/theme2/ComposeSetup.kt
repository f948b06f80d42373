package app.theme2

import app.analytics.FirebaseEventTracker
import app.analytics.NoOpEventTracker
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui2.AppCompositionLocals
import settings.LogSettings
import tracking.EventTracker

/**
 * Nesting order matters: palette, typography and shapes come first, then ColorsContentWrapper,
 * then ThemeContentWrapper2.
 */
@Composable
internal fun ComposeTheme(content: @Composable () -> Unit) = ContentOrPreview {
    val rippleIndication = ripple()
    // True in inspection mode, which selects a no-op tracker so FirebaseAnalytics and LogSettings
    // are never resolved there.
    val hasError = LocalInspectionMode.current
    val analyticsTracker: EventTracker = if (hasError) {
        remember { NoOpEventTracker() }
    } else {
        val analyticsScope = Km.a_2.b()
        // The state holds null, so ProvidedStateLambda always falls back to Sm.a_2(null, 3).
        val analyticsParameters = rememberUpdatedState<(() -> Sm.a_2?)?>(null)
        val systemDeps = remember(null, analyticsScope) {
            analyticsScope.a(ProvidedStateLambda(analyticsParameters), FirebaseAnalytics::class, null)
        } as FirebaseAnalytics
        val settingsScope = Km.a_2.b()
        val settingsParameters = rememberUpdatedState<(() -> Sm.a_2?)?>(null)
        val binder = remember(null, settingsScope) {
            settingsScope.a(ProvidedStateSupplier(settingsParameters), LogSettings::class, null)
        } as LogSettings
        val context = LocalContext.current
        // Rebuilt only when context or a resolved dependency changes, and it takes
        // applicationContext so the tracker does not hold the Activity.
        remember(context, systemDeps, binder) {
            FirebaseEventTracker(d5.a_2(), context.applicationContext, systemDeps, binder)
        }
    }
    // The dark palette is chosen only in inspection mode with a dark system theme; otherwise the
    // palette is light.
    val palette = (if (LocalInspectionMode.current && isSystemInDarkTheme()) ThemePalettes.darkPalette() else ThemePalettes.lightPalette())
    CompositionLocalProvider(
        ThemeLocals.typographyLocal provides BarItem,
        ThemeLocals.paletteLocal provides palette,
        ThemeLocals.shapesLocal provides AccessLocal,
        LocalIndication provides rippleIndication,
        M5.n_2.b provides LoadingIconButtonUpdate,
        AppCompositionLocals.localNavigation provides analyticsTracker,
    ) {
        ColorsContentWrapper(content)
    }
}

@Composable
fun ContentOrPreview(content: @Composable () -> Unit) {
    // Outside inspection mode, content goes through Em.a_2.a; previews call it directly.
    if (!LocalInspectionMode.current) {
        Em.a_2.a(content)
    } else {
        content()
    }
}

/**
 * requireContext() throws if the Fragment is not attached.
 */
internal fun Fragment.createComposeView(content: @Composable () -> Unit): ComposeView {
    return ComposeView(requireContext()).apply {
        setContent { content() }
    }
}

internal fun ComponentActivity.setActivityContent(content: @Composable () -> Unit) {
    setContent { content() }
}

fun ComposeView.setViewContent(content: @Composable () -> Unit) {
    setContent { content() }
}
