/*
 * Hosts a ComposeView as the child of a FrameLayout for subclasses to fill. Its composition is
 * disposed when it detaches from the window or is released from a pooling container.
 */
package app.generic.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

abstract class ComposeHostLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    val composeView = ComposeView(context).also {
        it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        addView(it)
    }
}
