/*
 * Wraps clickable so that after each click, further clicks are ignored for debounceMillis. The
 * click handler sets a lock flag, and a derived state turns the clickable off while it is locked
 * or disabled. An effect keyed on the lock waits out the delay and then clears it.
 */
package app.ui.modifier

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role
import kotlinx.coroutines.delay

fun Modifier.debounceClickable(
    enabled: Boolean = true,
    debounceMillis: Long,
    interactionSource: MutableInteractionSource,
    indication: IndicationNodeFactory?,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
) = composed(
    inspectorInfo = debugInspectorInfo {
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClick"] = onClick
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["interactionSource"] = interactionSource
        properties["debounceMillis"] = debounceMillis
    },
) {
    // The derived state is remembered only once, so it reads enabled through rememberUpdatedState
    // to see the latest value.
    val enabledHolder by rememberUpdatedState(enabled)
    var debounceLocked by remember { mutableStateOf(false) }
    val enableClick by remember {
        derivedStateOf {
            enabledHolder && !debounceLocked
        }
    }
    // Unlock clicks again once the debounce period has passed
    LaunchedEffect(debounceLocked) {
        // The effect restarts whenever the lock changes. When it changes back to false, there is
        // nothing to wait for.
        if (!debounceLocked) return@LaunchedEffect
        delay(debounceMillis)
        debounceLocked = false
    }
    then(
        clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enableClick,
            onClickLabel = onClickLabel,
            role = role,
        ) {
            // The lock is set before onClick runs. With 500 ms, a tap at 0 ms keeps clicks off
            // until the effect clears the lock about 500 ms later.
            debounceLocked = true
            onClick()
        },
    )
}
