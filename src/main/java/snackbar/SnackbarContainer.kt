/*
 * Draws the caller's content in a Box and overlays a snackbar for the state's current data at the
 * bottom centre, animated with the given transform. An effect keyed on that data waits the
 * accessibility-adjusted duration, then resumes the data's continuation, which ends the matching
 * showSnackbar call. A dismiss accessibility action can resume it early.
 * rememberSnackbarContainerState keeps one state across recompositions.
 */
package snackbar

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalAccessibilityManager
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.delay
import kotlin.coroutines.resume

@Composable
fun <T> SnackbarContainer(
	state: SnackbarContainerState<T>,
	snackbar: @Composable ((SnackbarData<T>) -> Unit),
	modifier: Modifier = Modifier,
	transform: AnimatedContentTransitionScope<SnackbarData<T>?>.() -> ContentTransform =
		{ fadeIn() togetherWith fadeOut() },
	content: @Composable BoxScope.() -> Unit,
) {

	Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
		content()

		val data = state.currentData.value
		val accessibilityManager = LocalAccessibilityManager.current
		// Resumes the waiting showSnackbar call once the snackbar's duration has passed
		LaunchedEffect(data) {
							if (data != null) {
								// Without an accessibility manager the raw duration is used, so a
								// 4 second snackbar waits 4000 ms.
								val duration =
									accessibilityManager?.calculateRecommendedTimeoutMillis(
										originalTimeoutMillis =
											data.duration.inWholeMilliseconds,
										containsIcons = true,
										containsText = true,
										containsControls = true,
									)
										?: data.duration.inWholeMilliseconds
								delay(duration)
		
								// Dismiss may already have resumed the continuation, or it may
								// have been cancelled, so it is resumed only while active. A new
								// data value cancels this effect instead.
								if (data.continuation.isActive) {
									data.continuation.resume(Unit)
								}
			}
		}

		AnimatedContent(
			targetState = data,
			modifier = Modifier
				.align(Alignment.BottomCenter)
				.semantics(mergeDescendants = false) {
					liveRegion = LiveRegionMode.Polite
					// Returns true to report the action as handled even when no snackbar is
					// showing.
					dismiss {
						val current = state.currentData.value
						if (current != null && current.continuation.isActive) {
							current.continuation.resume(Unit)
						}
						true
					}
				},
			label = "Snackbar Content",
			transitionSpec = transform,
			contentAlignment = Alignment.BottomCenter,
		) { value ->
			if (value != null) {
				// Null data renders nothing, so the outgoing snackbar animates out to empty.
				snackbar(value)
			}
		}

	}
}

@Composable
fun <T> rememberSnackbarContainerState(): SnackbarContainerState<T> {
	return remember { SnackbarContainerState() }
}
