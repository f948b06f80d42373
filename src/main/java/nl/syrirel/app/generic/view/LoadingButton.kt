/*
 * A button that wraps a MaterialButton and a spinner from an inflated layout. In loading mode it
 * shows the spinner and blanks the label. Clickability, enabled state and click listeners go to
 * the inner button, and the padding setters move padding from the outer layout onto it. Three
 * flags choose one of four button styles, each with a spinner tint that goes with it.
 * LoadingButtonBinder applies the XML attributes after inflation, because the child lookups below
 * need the inflated views.
 */
package nl.syrirel.app.generic.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.Px
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.bindings.setShow
import app.generic.widget.LoadingButtonBinder
import app.ui.view.setPaddingBottom
import app.ui.view.setPaddingEnd
import app.ui.view.setPaddingStart
import app.ui.view.setPaddingTop
import com.google.android.material.button.MaterialButton
import nl.syrirel.R
import com.airbnb.paris.extensions.style

@StabilityInferred(parameters = 0)
class LoadingButton : ConstraintLayout {

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.view_loading_button, this, true)
        LoadingButtonBinder(this).apply(attrs)
    }

    /**
     * Looked up by id on every access, so both getters work only after the layout has been
     * inflated in the constructor.
     */
    private val button: MaterialButton get() = findViewById(R.id.button)
    private val spinner: ProgressBar get() = findViewById(R.id.spinner)

    var text: String? = ""
        set(newText) {
            field = newText
            // While loading, the label is set to null. The stored text stays in the field and
            // comes back when loading is turned off.
            button.text = text?.takeIf { !loading }
        }

    var loading: Boolean = false
        set(value) {
            field = value
            spinner.setShow(value, null)
            // Goes through the overridden setClickable, so it is the inner button that stops
            // taking clicks during loading.
            isClickable = !value
            button.text = text?.takeIf { !value }
        }

    var outlined = false
        set(value) {
            field = value
            updateAppearance()
        }

    var contrasted = false
        set(value) {
            field = value
            updateAppearance()
        }

    var unelevated = false
        set(value) {
            field = value
            updateAppearance()
        }

    /**
     * The first matching flag wins: outlined, then contrasted, then unelevated, then the default.
     * With outlined and unelevated both true, the outlined style and the primary spinner tint are
     * used.
     */
    fun updateAppearance() {
        if (outlined) {
            button.style(R.style.AppTheme_AppButton_Outlined)
            spinner.indeterminateTintList = ContextCompat.getColorStateList(context, R.color.primary)
        } else if (contrasted) {
            button.style(R.style.AppTheme_AppButton_Contrasted)
            spinner.indeterminateTintList = ContextCompat.getColorStateList(context, R.color.primary)
        } else if (unelevated) {
            button.style(R.style.AppTheme_AppButton_Unelevated)
            spinner.indeterminateTintList = ContextCompat.getColorStateList(context, R.color.onPrimary)
        } else {
            button.style(R.style.AppTheme_AppButton)
            spinner.indeterminateTintList = ContextCompat.getColorStateList(context, R.color.surface)
        }
    }

    /**
     * These overrides answer for the inner button, so callers see the button's clickability,
     * enabled state and listeners, not the frame's.
     */
    override fun hasOnClickListeners(): Boolean = button.hasOnClickListeners()

    override fun isClickable(): Boolean = button.isClickable

    override fun isEnabled(): Boolean = button.isEnabled

    override fun setClickable(clickable: Boolean) {
        button.isClickable = clickable
    }

    /**
     * Does the same as setEnabled.
     */
    fun setEnableState(enableState: Boolean) {
        button.isEnabled = enableState
    }

    override fun setEnabled(enableState: Boolean) {
        button.isEnabled = enableState
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        button.setOnClickListener(l)
    }

    fun setPadding(@Px padding: Int) {
        // Calls the four-argument platform setPadding, which clears the outer layout's padding.
        // The given padding then goes onto all four sides of the inner button. The single-side
        // setters below do the same: zero the outer padding, then change one side of the button.
        setPadding(0, 0, 0, 0)
        button.setPadding(padding, padding, padding, padding)
    }

    fun setPaddingBottom(@Px padding: Int) {
        setPadding(0, 0, 0, 0)
        setPaddingBottom(padding, button)
    }

    fun setPaddingEnd(@Px padding: Int) {
        setPadding(0, 0, 0, 0)
        setPaddingEnd(padding, button)
    }

    fun setPaddingHorizontal(@Px padding: Int) {
        setPadding(0, 0, 0, 0)
        button.setPadding(padding, button.paddingTop, padding, button.paddingBottom)
    }

    fun setPaddingLeft(@Px padding: Int) {
        setPadding(0, 0, 0, 0)
        button.setPadding(padding, button.paddingTop, button.paddingRight, button.paddingBottom)
    }

    fun setPaddingRight(@Px padding: Int) {
        setPadding(0, 0, 0, 0)
        button.setPadding(button.paddingLeft, button.paddingTop, padding, button.paddingBottom)
    }

    fun setPaddingStart(@Px padding: Int) {
        setPadding(0, 0, 0, 0)
        setPaddingStart(padding, button)
    }

    fun setPaddingTop(@Px padding: Int) {
        setPadding(0, 0, 0, 0)
        setPaddingTop(padding, button)
    }

    fun setTextColor(color: ColorStateList) {
        button.setTextColor(color)
    }

    fun setWidth(value: Int) {
        // Sets the same width on both this view and the inner button, each only when it already
        // has layout params. Writing the params back makes the new width take effect.
        layoutParams?.apply { width = value }?.also { layoutParams = it }
        button.layoutParams?.apply { width = value }?.also { button.layoutParams = it }
    }
}
