/*
 * Default header height of 50 dp, as a top-level constant.
 */
package app.backdrop

import androidx.compose.ui.unit.dp

val DefaultHeaderHeight = 50.dp
