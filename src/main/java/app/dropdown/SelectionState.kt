/*
 * Observable open flag and chosen index for a dropdown.
 */
package app.dropdown

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

@Stable
class SelectionState {
    val expanded = mutableStateOf(false)
    /**
     * Starts at 0, the first option.
     */
    val selectedIndex = mutableIntStateOf(0)
}
