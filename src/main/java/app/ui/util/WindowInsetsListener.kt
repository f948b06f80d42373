/*
 * Builds an inset type mask from the flags that are exactly true, reads the combined insets for
 * those types and hands them to the applier. The incoming insets are returned unchanged rather
 * than consumed, so child views still receive them.
 */
package app.ui.util

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class WindowInsetsListener(
    private val includeSystemBars: Boolean?,
    private val includeSystemGestures: Boolean?,
    private val includeDisplayCutout: Boolean?,
    private val includeIme: Boolean?,
    private val applier: (Insets) -> Unit
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        var mask = 0
        if (includeSystemBars == true) {
            mask = mask or WindowInsetsCompat.Type.systemBars()
        }
        if (includeSystemGestures == true) {
            mask = mask or WindowInsetsCompat.Type.systemGestures()
        }
        if (includeDisplayCutout == true) {
            mask = mask or WindowInsetsCompat.Type.displayCutout()
        }
        if (includeIme == true) {
            mask = mask or WindowInsetsCompat.Type.ime()
        }

        // When every flag is null or false the mask stays 0, and the applier is skipped entirely.
        val insets = if (mask != 0) windowInsets.getInsets(mask) else null
        if (insets != null) {
            applier(insets)
        }
        return windowInsets
    }
}
