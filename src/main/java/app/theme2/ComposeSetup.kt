/*
 * Sets up Compose content for fragments, activities and ComposeViews by wrapping it in
 * ComposeTheme. ComposeTheme runs inside ContentOrPreview, picks an analytics tracker and provides
 * typography, colors, shapes, ripple indication, shimmer theme and that tracker. It then hands
 * content to ColorsContentWrapper, which provides dimensLocal and calls ThemeContentWrapper2. Each
 * of the three entry points calls setContent with ComposeTheme, so all of them get the same
 * provider chain.
 */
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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui2.AppCompositionLocals
import app.config.LogSettings
import app.tracking.AnalyticsTracker
import app.validation.AnalyticsConfig
import com.valentinilk.shimmer.LocalShimmerTheme
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.compose.koinInject

@Composable
internal fun ComposeTheme(content: @Composable () -> Unit) = ContentOrPreview {
    val rippleIndication = ripple()
    val hasError = LocalInspectionMode.current
    // In inspection mode no Koin lookups run, and a remembered NoOpEventTracker is used instead.
    val analyticsTracker: AnalyticsTracker = if (hasError) {
        remember { NoOpEventTracker() }
    } else {
        // Both come from the Koin scope of the composition, without parameters.
        val systemDeps = koinInject<FirebaseAnalytics>()
        val binder = koinInject<LogSettings>()
        val context = LocalContext.current
        // With these keys, the tracker is rebuilt only when the context or an injected dependency
        // changes; it is given the application context rather than the composition's context.
        remember(context, systemDeps, binder) {
            FirebaseEventTracker(AnalyticsConfig(), context.applicationContext, systemDeps, binder)
        }
    }
    // Outside inspection mode this always picks the light palette; the dark palette is used only
    // in a preview while the system is in dark theme.
    val palette = (if (LocalInspectionMode.current && isSystemInDarkTheme()) ThemePalettes.darkPalette() else ThemePalettes.lightPalette())
    CompositionLocalProvider(
        ThemeLocals.typographyLocal provides DefaultTypography.typography,
        ThemeLocals.colorsLocal provides palette,
        ThemeLocals.shapesLocal provides BrandShapes.shapes,
        LocalIndication provides rippleIndication,
        LocalShimmerTheme provides shimmerBrush,
        AppCompositionLocals.localAnalytics provides analyticsTracker,
    ) {
        // The wrappers are composed inside the providers above, so they read these locals rather
        // than outer ones.
        ColorsContentWrapper(content)
    }
}

@Composable
fun ContentOrPreview(content: @Composable () -> Unit) {
    // Outside inspection mode, content gets the app's Koin context; previews call it directly.
    if (!LocalInspectionMode.current) {
        // KoinAndroidContext makes the application's Koin context available, which the koinInject
        // calls in ComposeTheme rely on.
        KoinAndroidContext(content)
    } else {
        content()
    }
}

internal fun Fragment.createComposeView(content: @Composable () -> Unit): ComposeView {
    // requireContext throws if the fragment is not attached, so call this only while it is
    // attached.
    return ComposeView(requireContext()).apply {
        setContent { ComposeTheme(content) }
    }
}

internal fun ComponentActivity.setActivityContent(content: @Composable () -> Unit) {
    setContent { ComposeTheme(content) }
}

fun ComposeView.setViewContent(content: @Composable () -> Unit) {
    setContent { ComposeTheme(content) }
}
