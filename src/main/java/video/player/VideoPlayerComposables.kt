/*
 * Shows the ExoPlayer of a VideoPlayerState in a PlayerView embedded in Compose and manages its
 * lifetime with two disposable effects. One is keyed on the state and releases an enabled player
 * when it leaves. The other is keyed on the state and the lifecycle: it registers a
 * PlayerLifecycleObserver and, when disposed, pauses the player and unregisters that observer.
 */
@file:OptIn(UnstableApi::class)

package video.player

import androidx.annotation.OptIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView

/**
 * Result of the lifecycle effect. It runs when the composable leaves or when a key changes, so the
 * player is paused before any new observer is registered.
 */
private class LifecycleDisposable(
    private val state: VideoPlayerState,
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {

    override fun dispose() {
        state.player.pause()
        lifecycle.removeObserver(observer)
    }

}

private class PlayerReleaseDisposable(private val state: VideoPlayerState) : DisposableEffectResult {
    override fun dispose() {
        // Only an enabled state clears the flag and releases its player; a disabled one leaves
        // both as they are.
        if (state.enabled) {
            state.playingState.value = false
            state.player.release()
        }
    }
}

@Composable
private fun PlayerLifecycleEffect(state: VideoPlayerState) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // When the lifecycle changes, Compose disposes the old effect, removing the old observer,
    // before adding one to the new lifecycle.
    DisposableEffect(state, lifecycle) {
        val observer = PlayerLifecycleObserver(state)
        lifecycle.addObserver(observer)
        LifecycleDisposable(state, lifecycle, observer)
    }
}

@Composable
internal fun VideoPlayer(
    state: VideoPlayerState,
    modifier: Modifier = Modifier,
) {
    DisposableEffect(state) {
        PlayerReleaseDisposable(state)
    }
    PlayerLifecycleEffect(state)
    // The factory runs once per view; update attaches a different state passed later to the
    // existing PlayerView.
    AndroidView(
        factory = { context -> PlayerView(context).also { it.player = state.player } },
        modifier = modifier,
        update = { it.player = state.player },
    )
}
