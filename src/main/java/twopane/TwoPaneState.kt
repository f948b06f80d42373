/*
 * Observable side-by-side flag, initially true, cleared by the measure policy.
 */
package twopane

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

@Stable
class TwoPaneState {
	val isSideBySide = mutableStateOf(true)
}
