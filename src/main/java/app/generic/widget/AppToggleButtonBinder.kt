package app.generic.widget

import android.view.View
import androidx.annotation.UiThread
import app.binder.AttributeValues
import app.binder.TextViewBinder
import app.binder.ViewBinder
import app.binder.StyleBinder
import app.explore.models.AttrIds
import ui.style.ResourceStyle
import ui.style.Style
import nl.syrirel.app.R
import nl.syrirel.app.generic.view.AppToggleButton

@UiThread
class AppToggleButtonBinder(
    view: View,
    viewModel: Any?
) : ViewBinder<AppToggleButton, AppToggleButton>(view, viewModel) {

    override fun bindStyle(style: Style) {
        StyleBinder(view).bind(style)
    }

    override fun attributeIds(): IntArray = AttrIds.attrIdsA

    /**
     * Each index points into AttrIds.attrIdsA. An attribute is applied only when present, so a
     * missing one leaves the view's current value alone.
     */
    override fun bindValues(style: Style, values: AttributeValues) {
        val resources = view.context.resources
        if (values.has(2)) {
            target.isChecked = values.getBoolean(2)
        }
        // The caret drawable is a fallback used only when the style is cacheable. A non-cacheable
        // style without this attribute keeps the existing drawable.
        if (values.has(4)) {
            target.drawable = values.getResourceId(4)
        } else if (style.isCacheable) {
            target.drawable = R.drawable.ic_caret_down_r_2
        }
        if (values.has(10)) {
            target.title = values.getResourceId(10)
        }
        if (values.has(8)) {
            target.subtitle = values.getResourceId(8)
        }
        if (values.has(6)) {
            target.isShowTitle = values.getBoolean(6)
        }
        if (values.has(5)) {
            target.isShowSubTitle = values.getBoolean(5)
        }
        if (values.has(3)) {
            target.iconSize = values.getDimensionPixelSize(3)
        }
        if (values.has(1)) {
            target.setBackground(values.getResourceId(1))
        }
        if (values.has(0)) {
            target.textColor = values.getColor(0)
        }
    }

    /**
     * Index 9 styles the title and index 7 the subtitle. Without them, the title gets the bold
     * style and the subtitle the medium style.
     */
    override fun bindTextStyles(style: Style, values: AttributeValues) {
        val resources = view.context.resources
        if (values.has(9)) {
            TextViewBinder(target.titleView)
                .bind(values.getString(9))
        } else {
            TextViewBinder(target.titleView)
                .bind(
                    ResourceStyle(
                        R.style.lstyle_bold
                    )
                )
        }
        if (values.has(7)) {
            TextViewBinder(target.subtitleView)
                .bind(
                    values.getString(7)
                )
        } else {
            TextViewBinder(target.subtitleView)
                .bind(
                    ResourceStyle(
                        R.style.lstyle_medium
                    )
                )
        }
    }
}
