/*
 * Two fixed text sizes in sp, so they follow font scaling.
 */
package app.ui

import androidx.compose.ui.unit.sp

object TextSizes {
    val smallSize = 60.sp
    val largeSize = 72.sp
}
