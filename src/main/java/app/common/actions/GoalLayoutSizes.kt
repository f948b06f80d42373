/*
 * Fixed height that GoalScreenContent gives its scrolling goal options list.
 */
package app.common.actions

import androidx.compose.ui.unit.dp

object GoalLayoutSizes {
    val listHeight = 172.dp
}
