/*
 * Holds the shared square size used for icons in the option rows.
 */
package app.ui.compose2

import androidx.compose.ui.unit.dp

val IconSize = 24.dp
