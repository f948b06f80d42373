/*
 * A full-screen layout with a background image, an image, a title, a description and two buttons.
 * The constructor inflates the binding, applies XML attributes through FullScreenViewBinder, and
 * then sets debounced click handlers on both buttons. Those handlers read the two callback
 * properties at click time. The text setters resolve string resources through the context. The top
 * button is shown only when its text is set.
 */
package nl.syrirel.app.generic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.setOnDebouncedClick
import app.callbacks.NullaryFunction
import app.generic.widget.FullScreenViewBinder
import kotlin.Unit as NoResult
import app.ui.util.ViewUtils
import nl.syrirel.databinding.LayoutFullScreenBinding

@StabilityInferred(parameters = 0)
class FullScreenView : ConstraintLayout {

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0) {
        binding = LayoutFullScreenBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        FullScreenViewBinder(this).apply(attrs)

        binding.run {
            // The lambdas read the properties when a click arrives, so a callback set after
            // construction still works. A null callback makes the click do nothing.
            bottomButton.setOnDebouncedClick { onButtonClick?.invoke() }
            topButton.setOnDebouncedClick { onTopButtonClick?.invoke() }
        }
    }

    private val binding: LayoutFullScreenBinding

    var onButtonClick: NullaryFunction<NoResult>? = null
    var onTopButtonClick: NullaryFunction<NoResult>? = null

    fun setOnButtonClick(action: () -> Any?) {
        // Wraps the caller's lambda and drops whatever it returns.
        onButtonClick = NullaryFunction { action() }
    }

    fun setOnTopButtonClick(action: () -> Any?) {
        onTopButtonClick = NullaryFunction { action() }
    }

    fun setBackgroundImage(@DrawableRes image: Int) {
        binding.backgroundImage.setImageResource(image)
    }

    fun setButtonText(@StringRes text: Int) {
        binding.bottomButton.text = context.getString(text)
    }

    fun setDescription(@StringRes text: Int) {
        binding.description.text = context.getString(text)
    }

    fun setImage(@DrawableRes image: Int) {
        binding.image.setImageResource(image)
    }

    fun setTitle(@StringRes text: Int) {
        binding.title.text = context.getString(text)
    }

    fun setTopButtonText(@StringRes text: Int) {
        // Setting the text is what makes the top button visible. Nothing in this class hides it
        // again.
        ViewUtils.show(binding.topButton)
        binding.topButton.text = context.getString(text)
    }
}
