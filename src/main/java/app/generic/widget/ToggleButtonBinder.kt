/*
 * The overrides take the SimpleToggleButton from a and the resources from b's context. They then
 * copy entries out of an a_2 value by index, each only when m reports that index. A missing text
 * style entry always falls back to a project default. A missing background entry falls back only
 * when style.b() is true.
 */
package app.generic.widget

import android.content.res.Resources
import android.view.View
import androidx.annotation.UiThread
import app.explore.models.AttrIds
import b0.b_2
import ui.style.c_2
import f0.a_2
import nl.syrirel.R
import nl.syrirel.app.generic.view.SimpleToggleButton

/**
 * Binder to apply style for a [SimpleToggleButton].
 * It will assign background, text, selected state and the text style of its text view.
 */
@UiThread
class ToggleButtonBinder(view: View) : b_2<SimpleToggleButton, SimpleToggleButton>(view) {

    override fun e(style: c_2, typedValues: a_2) {
        val res: Resources = b.context.resources
        val button: SimpleToggleButton = a as SimpleToggleButton

        if (typedValues.m(1)) {
            button.setText(typedValues.l(1))
        }

        if (typedValues.m(0)) {
            button.background = typedValues.d(0)
        } else if (style.b()) {
            button.background = res.getDrawable(R.drawable.bg_polium_button)
        }

        if (typedValues.m(2)) {
            button.isSelected = typedValues.a(2)
        }
    }

    override fun c(style: c_2) {
        c.a_2(b).b(style)
    }

    override fun f(style: c_2, textTypedValues: a_2) {
        val res: Resources = b.context.resources
        val button: SimpleToggleButton = a as SimpleToggleButton

        if (textTypedValues.m(3)) {
            d.a_2(button.textView).b(textTypedValues.k(3))
        } else {
            // Unlike the background, the text view always receives a style, either from index 3 or
            // from buttonPrimaryTextStyle.
            d.a_2(button.textView).b(e0.b_2(R.style.buttonPrimaryTextStyle))
        }
    }

    override fun d(): IntArray {
        return AttrIds.simpleToggleButton
    }

}
