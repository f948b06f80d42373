/*
 * Draws a row of tappable bar indicators for a pager, one per page, and uses alpha to highlight
 * the current page. The alphas live in remembered Animatables, which are rebuilt when the pager or
 * the page count changes. An effect keyed on the current page animates them, and each bar reads
 * its alpha while drawing. Tapping a bar scrolls the pager to that page in a coroutine from the
 * composition's scope.
 */
package pager

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme2.ThemeLocals.LocalAppColors
import app.theme2.MotionTokens
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
public fun PagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    val scope: CoroutineScope = rememberCoroutineScope()

    // Each dot has a unique `Animatable<Float, AnimationVector1D>` assigned to it, to store alpha.
    val indicatorAlphas: PersistentList<Animatable<Float, AnimationVector1D>> = remember(pagerState, pagerState.pageCount) {
        // Keying on pageCount rebuilds the list when pages are added or removed, so
        // indicatorAlphas[index] below stays within bounds and the alphas restart from the current
        // page.
        generateIndicatorsAlphas(pagerState)
    }

    // Animate when arriving to indicator position and/or when leaving it.
    LaunchedEffect(
        key1 = indicatorAlphas,
        key2 = pagerState.currentPage, // Re-called when arriving at a new dot!
    ) {
        // When currentPage changes, the previous run is cancelled and all dots animate in
        // parallel; each async handles one dot, so with 4 pages, 4 animations run at once.
        indicatorAlphas.mapIndexed { index: Int, animatable: Animatable<Float, AnimationVector1D> ->
            val isArriving: Boolean = index == pagerState.currentPage // i.e. destination dot

            async {
                animatable.animateTo(
                    targetValue = if (isArriving) 1f else 0.5f,
                    // The destination dot starts only after the other dots have faded out.
                    animationSpec = MotionTokens.createTween(
                        PagerIndicatorDefaults.defaultDuration,
                        if (isArriving) PagerIndicatorDefaults.defaultDuration else 0.toDuration(DurationUnit.MILLISECONDS),
                    ),
                )
            }
        }.awaitAll() // Wait for all animations to finish.
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Absolute.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        repeat(pagerState.pageCount) { index ->
            val interactionSource = remember { MutableInteractionSource() }

            // The clickable comes before the padding, so the 2 dp and 22 dp of padding around the
            // 32 by 4 dp bar count as tap area, giving a 36 by 48 dp target.
            Spacer(modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Tab,
                onClick = {
                    scope.launch {
                        // Runs inside a coroutine from the remembered scope because onClick cannot
                        // suspend.
                        pagerState.animateScrollToPage(
                            page = index,
                            animationSpec = MotionTokens.createTween(),
                        )
                    }
                },
            ).padding(
                horizontal = 2.dp,
                vertical = 22.dp,
            ).size(
                width = 32.dp,
                height = 4.dp,
            ).clip(RoundedCornerShape(1.dp)).graphicsLayer { alpha = indicatorAlphas[index].value }.background(
                LocalAppColors.current.dotsOfChaos,
            ))
        }
    }
}

/**
 * The initial alphas match the end state of the animation, so the first frame is already correct
 * before any effect runs; pageCount 3 with currentPage 1 gives 0.5, 1, 0.5.
 */
private fun generateIndicatorsAlphas(pagerState: PagerState): PersistentList<Animatable<Float, AnimationVector1D>> = (0 until pagerState.pageCount).map { index ->
    val isVisibleImmediately = index == pagerState.currentPage

    Animatable(initialValue = if (isVisibleImmediately) 1f else 0.5f)
}.toPersistentList()
