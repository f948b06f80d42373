package app.ui.schedule

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Raised marks of the schedule's day picker. */
object ActionButton {
    /** How far the day picker's tab indicator is raised while it shows. */
    val defaultElevation: Dp = 2.dp
}
