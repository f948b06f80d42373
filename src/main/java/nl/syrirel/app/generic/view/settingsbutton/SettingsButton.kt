package nl.syrirel.app.generic.view.settingsbutton

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import nl.syrirel.R
import nl.syrirel.databinding.ViewSettingsButtonBinding

/**
 * A settings row: an icon, the setting's name on a button, and a label with the setting's state
 * ("On" or "Off" by default). A tap anywhere on the row is a click on the row itself, so callers
 * set one listener on the row.
 */
class SettingsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = ViewSettingsButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /** The label shown while the setting is on. */
    var onStateLabel: String? = context.getString(R.string.settings_state_on)

    /** The label shown while the setting is off. */
    var offStateLabel: String? = context.getString(R.string.settings_state_off)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SettingsButton).apply {
            getString(R.styleable.SettingsButton_android_text)?.let(::setText)
            setIconDrawable(getDrawable(R.styleable.SettingsButton_iconDrawable))
            getString(R.styleable.SettingsButton_onStateLabel)?.let { onStateLabel = it }
            getString(R.styleable.SettingsButton_offStateLabel)?.let { offStateLabel = it }
            recycle()
        }
        binding.settingsButton.setOnClickListener { performClick() }
        binding.label.isVisible = false
    }

    fun setText(text: CharSequence?) {
        binding.settingsButton.text = text
    }

    fun setIconDrawable(drawable: Drawable?) {
        binding.icon.setImageDrawable(drawable)
        binding.icon.isVisible = drawable != null
    }

    /** Shows whether the setting is on; the label stays hidden until a state is known. */
    fun setState(enabled: Boolean) {
        binding.label.text = if (enabled) onStateLabel else offStateLabel
        binding.label.isVisible = true
    }
}
