/*
 * Builds a top app bar whose title style moves between the theme's h3 and h4 styles as the bar
 * collapses, and ties one optional back callback to both a navigation icon and the system back
 * gesture. AppTopAppBar reads collapsedFraction on each recomposition, animates a local Animatable
 * toward it, and derives the title style from that Animatable. rememberScrollBehavior can supply
 * the exit-until-collapsed behavior, which the bar also hands to the Material bar so both read one
 * state.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.topbar

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.ThemeLocals.LocalTheme
import app.theme2.ThemeAccessors
import kotlinx.coroutines.launch

@Composable
fun AppTopAppBar(
    scrollBehavior: TopAppBarScrollBehavior,
    title: String?,
    modifier: Modifier = Modifier,
    padding: Dp = 0.dp,
    topBarColor: TopAppBarColors? = null,
    onBack: (() -> Unit)? = null,
    isSmall: Boolean = false
) {
    val coroutine = rememberCoroutineScope()

    val collapsedFraction = scrollBehavior.state.collapsedFraction
    // Seeded with the fraction at first composition only; after that it changes solely through the
    // effect below.
    val animatable = remember { Animatable(collapsedFraction) }
    val expandedStyle = LocalTheme.current.h3
    val collapsedStyle = LocalTheme.current.h4

    // Title style follows the animated collapse progress until the bar passes the snap threshold
    val headline = remember(animatable.value) {
        derivedStateOf {
            when {
                collapsedFraction < 0.475f -> lerp(expandedStyle, collapsedStyle, animatable.value)
                else -> collapsedStyle
            }
        }
    }

    // Back is intercepted only when a callback exists, so the gesture and the icon run the same
    // action.
    BackHandler(enabled = onBack != null) { onBack?.invoke() }

    LaunchedEffect(collapsedFraction) {
        // Launched in the composable's scope rather than the effect's, so a restarted effect does
        // not cancel a running animation; a newer animateTo or snapTo on the Animatable takes over
        // instead.
        coroutine.launch {
            when {
                collapsedFraction < 0.475f -> animatable.animateTo(collapsedFraction)
                else -> animatable.snapTo(1f)
            }
        }
    }

    // Transparent in both expanded and scrolled states unless the caller passes colors.
    val appBarColor = topBarColor ?: TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Transparent,
        scrolledContainerColor = Color.Transparent
    )

    // Both variants share the title, colors and scroll behavior; only the bar type and the icon
    // drawable differ.
    if (isSmall) {
        TopAppBar(
            title = { title?.let { Text(text = it, modifier = Modifier.padding(start = padding), style = headline.value) } },
            modifier = modifier,
            navigationIcon = { BackNavigationIcon(onBack = onBack, isSmall = true, padding = padding) },
            colors = appBarColor,
            scrollBehavior = scrollBehavior
        )
    } else {
        MediumTopAppBar(
            title = { title?.let { Text(text = it, modifier = Modifier.padding(start = padding), style = headline.value) } },
            modifier = modifier,
            navigationIcon = { BackNavigationIcon(onBack = onBack, isSmall = false, padding = padding) },
            colors = appBarColor,
            scrollBehavior = scrollBehavior
        )
    }
}

@Composable
fun BackNavigationIcon(onBack: (() -> Unit)?, isSmall: Boolean, padding: Dp = 0.dp) {
    // Without a callback nothing is drawn, leaving the navigation slot empty.
    if (onBack != null) {
        IconButton(
            onClick = { onBack() },
            modifier = Modifier.padding(start = padding)
        ) {
            Icon(
                painter = painterResource(if (isSmall) 2131231211 else 2131231174),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ThemeAccessors.dimens.onSurface
            )
        }
    }
}

@Composable
fun rememberScrollBehavior(): TopAppBarScrollBehavior {
    val state = rememberTopAppBarState()
    // The snap after a scroll gesture ends once within 0.55 of its target.
    val spec = spring(stiffness = 400f, visibilityThreshold = 0.55f)
    return TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        state,
        snapAnimationSpec = spec
    )
}
