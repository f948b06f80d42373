/*
 * A framed toggle button that shows an icon, a title and a subtitle from an inflated layout and
 * turns its checked flag into selection state and an icon tint. The constructor inflates the
 * binding before styling because every member below reads that binding. A style resource from
 * defStyleAttr, if there is one, goes through AppToggleButtonBinder before the XML attributes do.
 * Each setter then changes one child of the binding, or the icon's size.
 */
package nl.syrirel.app.generic.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import app.generic.widget.AppToggleButtonBinder
import nl.syrirel.R
import nl.syrirel.databinding.LayoutAppToggleButtonBinding
import com.airbnb.paris.styles.ResourceStyle

@StabilityInferred(parameters = 0)
class AppToggleButton : FrameLayout {

	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		binding = LayoutAppToggleButtonBinding.inflate(LayoutInflater.from(context), this, true)
		if (defStyleAttr != 0) {
			AppToggleButtonBinder(this).apply(ResourceStyle(defStyleAttr))
		}
		AppToggleButtonBinder(this).apply(attrs)
	}

	/**
	 * Has no initializer. It is assigned in the constructor body, which runs before any member
	 * reads it.
	 */
	private val binding: LayoutAppToggleButtonBinding

	internal val titleView: TextView get() = binding.title

	internal val subtitleView: TextView get() = binding.subtitle

	var checked: Boolean = false
		set(value) {
			field = value
			// Marks the frame as selected. A ViewGroup passes selection down to its children, so
			// selector drawables on the title, subtitle and container follow the checked flag too.
			isSelected = value

			val iconTint = ContextCompat.getColor(context, if (value) R.color.toggleIconChecked else R.color.onSurface)
			// SRC_IN replaces the icon's colours with the tint and keeps its alpha, so the icon's
			// shape stays and only its colour switches between the checked and normal colour.
			binding.icon.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
		}

	fun setBackground(@DrawableRes background: Int?) {
		// The Drawable cast selects the platform overload, so this clears the frame's own
		// background instead of calling this method again. A non-null resource is then set on the
		// inner container, and null only clears.
		setBackground(null as Drawable?)
		background?.let {
			binding.container.setBackgroundResource(it)
		}
	}

	fun setDrawable(@DrawableRes value: Int?) {
		// the placeholder drawable counts as no icon
		val drawable = value?.takeIf { it != R.drawable.ic_none }

		with(binding.icon) {
			if (drawable != null) {
				setImageResource(drawable)
			} else {
				setImageDrawable(null)
			}

			// With no icon the view is GONE rather than invisible, so it takes up no layout space.
			visibility = if (drawable != null) View.VISIBLE else View.GONE
		}
	}

	fun setIconSize(iconSize: Int) {
		val iconSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSize.toFloat(), resources.displayMetrics).toInt()
		// The margin is a quarter of the size, by integer division, before dp conversion. For
		// example, 24 gives 24dp and 6dp (48px and 12px at density 2), while 10 gives a 2dp
		// margin. The cast needs the icon's parent to be a LinearLayout.
		val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (iconSize / 4).toFloat(), resources.displayMetrics).toInt()
		val params = binding.icon.layoutParams as LinearLayout.LayoutParams
		params.height = iconSizePx
		params.width = iconSizePx
		params.topMargin = margin
		params.bottomMargin = margin
		binding.icon.layoutParams = params
		// Writing the params back and requesting layout makes the new size show on the next pass.
		requestLayout()
	}

	fun setShowSubTitle(show: Boolean) {
		with(binding.subtitle) {
			visibility = if (show) View.VISIBLE else View.GONE
		}
	}

	fun setShowTitle(show: Boolean) {
		with(binding.title) {
			visibility = if (show) View.VISIBLE else View.GONE
		}
	}

	fun setSubtitle(@StringRes text: Int) {
		with(binding.subtitle) {
			setText(text)
		}
	}

	fun setTextColor(textColor: ColorStateList) {
		binding.title.setTextColor(textColor)
		binding.subtitle.setTextColor(textColor)
	}

	fun setTitle(@StringRes text: Int) {
		with(binding.title) {
			setText(text)
		}
	}
}
