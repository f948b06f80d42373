package app.ui5

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.ui.util.getFormattedString
import com.google.android.material.snackbar.Snackbar
import nl.syrirel.R

/**
 * Enables edge-to-edge for the activity with transparent system bars.
 */
fun ComponentActivity.enableEdgeToEdge() {
    // Both bars are transparent; the dark style keeps their icons light.
    enableEdgeToEdge(
        statusBarStyle = SystemBarStyle.dark(android.graphics.Color.TRANSPARENT),
        navigationBarStyle = SystemBarStyle.dark(android.graphics.Color.TRANSPARENT)
    )
}

/**
 * Sets up the toolbar as the support action bar with an up button.
 */
fun AppCompatActivity.setupToolbar(toolbar: Toolbar, onUpClick: () -> Unit) {
    setSupportActionBar(toolbar)
    // An empty title stops the activity label from showing in the toolbar.
    supportActionBar?.title = ""
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    // Set after setSupportActionBar, which installs its own navigation listener; this one replaces
    // it.
    toolbar.setNavigationOnClickListener(OnUpClickListener(onUpClick))
}

/** Shows a snackbar in the activity. */
fun Activity.showSnackbar(message: String, noIcon: Boolean, duration: Int) {
    // Falls back to the content view on screens without bottom navigation.
    val bottomNavigationView = findViewById<View>(R.id.bottom_navigation_view)
    val anchorView = bottomNavigationView ?: findViewById<View>(android.R.id.content)
    val snackbar = Snackbar.make(anchorView, message, duration)
    // Anchoring keeps the snackbar above the bottom navigation instead of covering it.
    snackbar.setAnchorView(bottomNavigationView)
    snackbar.setBackgroundTint(ContextCompat.getColor(snackbar.context, R.color.charcoal))
    val textView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    // The icon is drawn at the start of the message text, with padding between icon and text.
    if (!noIcon) {
        textView.compoundDrawablePadding = textView.resources.getDimensionPixelSize(nl.syrirel.app.common.R.dimen.nts_item_icon_view_inset)
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_snackbar_icon, 0, 0, 0)
    }
    // duration takes a Snackbar.LENGTH_* constant.
    snackbar.show()
}


/**
 * Shows a snackbar in the activity.
 * @param resId The resource ID of the string to show.
 * @param noIcon Whether to hide the icon.
 * @receiver The activity to show the snackbar in.
 * @see Snackbar.show
 * @see Activity.showSnackbar
 */
fun Activity.showSnackbar(@StringRes resId: Int, noIcon: Boolean = false) {
    // Always shown for Snackbar.LENGTH_LONG.
    val message = getFormattedString(this, resId)
    showSnackbar(message, noIcon, Snackbar.LENGTH_LONG)
}

/**
 * Shows a snackbar in the activity.
 * @param message The message to show.
 * @param noIcon Whether to hide the icon.
 * @receiver The activity to show the snackbar in.
 * @see Snackbar.show
 * @see Activity.showSnackbar
 */
fun FragmentActivity.showSnackbar(message: String, noIcon: Boolean = false) {
    // Delegates to the three-argument Activity overload with Snackbar.LENGTH_LONG.
    showSnackbar(message, noIcon, Snackbar.LENGTH_LONG)
}
