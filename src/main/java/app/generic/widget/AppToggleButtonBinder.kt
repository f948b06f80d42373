/*
 * Applies Paris styles to an AppToggleButton. Parent attributes go through the view-group applier.
 * The button's own attributes are read from AttrIds.checkableTextAttrIds and set its checked flag,
 * drawable, title, subtitle, visibility flags, icon size, background and text color. The title and
 * subtitle text views are styled separately as styleable fields.
 */
package app.generic.widget

import androidx.annotation.UiThread
import android.view.ViewGroupStyleApplier
import android.widget.TextViewStyleApplier
import com.airbnb.paris.StyleApplier
import com.airbnb.paris.typed_array_wrappers.TypedArrayWrapper
import app.explore.models.AttrIds
import com.airbnb.paris.styles.ResourceStyle
import com.airbnb.paris.styles.Style
import nl.syrirel.R
import nl.syrirel.app.generic.view.AppToggleButton

@UiThread
class AppToggleButtonBinder(
    view: AppToggleButton
) : StyleApplier<AppToggleButton, AppToggleButton>(view) {

    override fun applyParent(style: Style) {
        ViewGroupStyleApplier(view).apply(style)
    }

    override fun attributes(): IntArray = AttrIds.checkableTextAttrIds

    /**
     * Each index points into AttrIds.checkableTextAttrIds. An attribute is applied only when present, so a
     * missing one leaves the view's current value alone.
     */
    override fun processAttributes(style: Style, values: TypedArrayWrapper) {
        val resources = view.context.resources
        if (values.hasValue(2)) {
            proxy.checked = values.getBoolean(2)
        }
        // The drawable is the only attribute here with a fallback, and the fallback is used only
        // when the style asks for defaults.
        if (values.hasValue(4)) {
            proxy.setDrawable(values.getResourceId(4))
        } else if (style.shouldApplyDefaults) {
            proxy.setDrawable(R.drawable.ic_caret_down_r_2)
        }
        if (values.hasValue(10)) {
            proxy.setTitle(values.getResourceId(10))
        }
        if (values.hasValue(8)) {
            proxy.setSubtitle(values.getResourceId(8))
        }
        if (values.hasValue(6)) {
            proxy.setShowTitle(values.getBoolean(6))
        }
        if (values.hasValue(5)) {
            proxy.setShowSubTitle(values.getBoolean(5))
        }
        if (values.hasValue(3)) {
            // getDimensionPixelSize returns the dimension as a whole number of pixels.
            proxy.setIconSize(values.getDimensionPixelSize(3))
        }
        if (values.hasValue(1)) {
            proxy.setBackground(values.getResourceId(1))
        }
        // Index 0 must resolve to a color state list, because a null result makes the non-null
        // assertion throw.
        if (values.hasValue(0)) {
            proxy.setTextColor(values.getColorStateList(0)!!)
        }
    }

    override fun processStyleableFields(style: Style, values: TypedArrayWrapper) {
        val resources = view.context.resources
        // Unlike the drawable, these fallbacks ignore shouldApplyDefaults. When index 9 or 7 is
        // unset, the title gets lstyle_bold and the subtitle gets lstyle_medium.
        if (values.hasValue(9)) {
            TextViewStyleApplier(proxy.titleView)
                .apply(values.getStyle(9))
        } else {
            TextViewStyleApplier(proxy.titleView)
                .apply(
                    ResourceStyle(
                        R.style.lstyle_bold
                    )
                )
        }
        if (values.hasValue(7)) {
            TextViewStyleApplier(proxy.subtitleView)
                .apply(
                    values.getStyle(7)
                )
        } else {
            TextViewStyleApplier(proxy.subtitleView)
                .apply(
                    ResourceStyle(
                        R.style.lstyle_medium
                    )
                )
        }
    }
}
