/*
 * Wraps an Activity in a class marked @Stable for Compose.
 */
package app.theme

import android.app.Activity
import androidx.compose.runtime.Stable

@Stable
class ActivityHolder(
    val activity: Activity,
)
