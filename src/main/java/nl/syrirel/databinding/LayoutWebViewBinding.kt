/*
 * Inflates or wraps the web view layout and exposes its root LinearLayout and three children: two
 * FrameLayout fillers and the AppWebView. inflate builds the view tree and hands it to bind, which
 * casts the root and looks up each child by id, so a binding exists only when all three children
 * are found.
 */
package nl.syrirel.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import nl.syrirel.R
import nl.syrirel.app.webview.view.AppWebView

/**
 * View binding of R.layout.layout_web_view: the web view between the status and navigation bar fillers.
 */
class LayoutWebViewBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val statusBarFiller: FrameLayout,
    @JvmField val webView: AppWebView,
    @JvmField val navigationBarFiller: FrameLayout,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutWebViewBinding {
            // Inflating with attachToParent false returns the layout's own root, not the parent,
            // and bind needs that root; the parent still supplies the layout params.
            val root = inflater.inflate(R.layout.layout_web_view, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): LayoutWebViewBinding = LayoutWebViewBinding(
            view as LinearLayout,
            view.findViewById(R.id.status_bar_filler) ?: throw NullPointerException("Missing required view with ID: status_bar_filler"),
            view.findViewById(R.id.web_view_container) ?: throw NullPointerException("Missing required view with ID: web_view_container"),
            view.findViewById(R.id.navigation_bar_filler) ?: throw NullPointerException("Missing required view with ID: navigation_bar_filler"),
        )
    }
}
