/*
 * Builds a ClickHandler for a given value using the animation spec and both callbacks captured at
 * construction.
 */
package app.ui.drag

import androidx.compose.animation.core.AnimationSpec

class SwipeStateFactory(
    val animationSpec: AnimationSpec<Float>,
    val confirmStateChange: (Any) -> Any,
    val onStateChanged: ((Any) -> Any)?,
) : (Any) -> Any {

    override operator fun invoke(value: Any): Any {
        return ClickHandler(
            value,
            animationSpec,
            confirmStateChange,
            onStateChanged
        )
    }
}
