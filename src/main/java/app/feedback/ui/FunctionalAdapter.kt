/*
 * Dispatches on kind: 0 returns the upper-half offset of the FlipCardDigitCounterState's current
 * layout, and any other value calls onEmptyExploreClicked with the target as its controller.
 */
package app.feedback.ui

import nl.syrirel.app.explore.popular.ExplorePopularTrainingsController

internal class FunctionalAdapter(
	private val target: Any,
	private val kind: Int
) : () -> Any? {
	override operator fun invoke(): Any? {
		return when (kind) {
			0 -> {
				val p = target as FlipCardDigitCounterState
				return p. currentLayout.value.let(p::getUpperHalfOffset)
			}
			
			else -> ExplorePopularTrainingsController.onEmptyExploreClicked(target as ExplorePopularTrainingsController)
		}
	}
}
