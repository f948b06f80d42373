/*
 * Stores the arguments of one ToggleContent call, including the content slot, and replays them
 * when invoked as a (Composer, Int) callback.
 */
package app.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Recomposition callback that re-invokes ToggleContent with the captured arguments.
class ToggleContentLambda(
	private val onClick: () -> Unit,
	private val enabled: Boolean,
	private val checked: Boolean,
	private val type: BarSelectAction,
	private val theme: ButtonTheme,
	private val interactionSource: MutableInteractionSource,
	private val modifier: Modifier,
	private val content: Function3<Composer?, Any?, Int, Unit>,
) : Function2<Composer, Int, Unit> {
	@Composable
	override fun invoke(p1: Composer, p2: Int) {
		// Arguments go in ToggleContent's positional order. Because enabled and checked are both
		// Booleans, a change in either order would swap them with no type error.
		ToggleContent(
			onClick,
			enabled,
			checked,
			type,
			theme,
			interactionSource,
			modifier,
			content
		)
	}
}
