/*
 * Creates a fresh ClickHandler on each invoke, starting from PageVisibility.Hidden with the stored
 * animation spec, the change callback and a null last argument.
 */
package app.ui.drag

import androidx.compose.animation.core.AnimationSpec
import app.callbacks.Function1
import app.callbacks.NullaryFunction
import app.message.PageVisibility

class SwipeableStateFactory(
    val animationSpec: AnimationSpec<Any>,
    val onChange: Function1<Any, Unit>
) : NullaryFunction<ClickHandler<Any>> {
    val initialValue: Any = PageVisibility.Hidden

    override fun invoke(): ClickHandler<Any> {
        return ClickHandler(
            initialValue,
            animationSpec,
            onChange,
            null
        )
    }
}
