/*
 * Holds an Activity; @Stable lets Compose treat the holder as unchanging across recompositions.
 */
package app.splash2

import android.app.Activity
import androidx.compose.runtime.Stable

@Stable
class Navigator2(val activity: Activity)
