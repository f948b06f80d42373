/*
 * A framed filter chip that inflates a container and a label and styles them through
 * FilterToggleButtonBinder. Its checked flag only drives the selected state of those two children,
 * which lets selector resources change their look.
 */
package nl.syrirel.app.generic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.Px
import androidx.compose.runtime.internal.StabilityInferred
import app.generic.widget.FilterToggleButtonBinder
import nl.syrirel.databinding.LayoutFilterButtonBinding

@StabilityInferred(parameters = 0)
class FilterToggleButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	/**
	 * Inflated as a property initializer, so it already exists when the init block below hands
	 * attributes to the binder.
	 */
	val binding = LayoutFilterButtonBinding.inflate(LayoutInflater.from(context), this, true)

	init {
		FilterToggleButtonBinder(this).apply(attrs)
	}

	var checked: Boolean = false
		set(isChecked) {
			field = isChecked
			binding.buttonContainer.isSelected = isChecked
			binding.buttonLabel.isSelected = field
		}

	fun setPaddingHorizontal(@Px padding: Int) {
		// Clears the frame's own padding so the horizontal padding is set only on the label, and
		// the label keeps its vertical padding.
		setPadding(0, 0, 0, 0)
		binding.buttonLabel.setPadding(padding, binding.buttonLabel.paddingTop, padding, binding.buttonLabel.paddingBottom)
	}

	fun setText(text: String) {
		binding.buttonLabel.text = text
	}
}
