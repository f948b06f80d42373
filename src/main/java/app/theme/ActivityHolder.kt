package app.theme

import android.app.Activity
import androidx.compose.runtime.Stable

@Stable
internal class ActivityHolder(
    val activity: Activity,
)
