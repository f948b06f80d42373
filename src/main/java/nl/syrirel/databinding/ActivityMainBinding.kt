/*
 * Ties the dashboard layout's views to typed fields so callers reach them without lookups. Both
 * inflate overloads end in bind, which casts the root to ConstraintLayout and resolves each child
 * id once. After that, the binding only holds the references. The constructor is private, so a
 * binding exists only through inflate or bind, and only for a view tree that passed those lookups.
 */
package nl.syrirel.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import nl.syrirel.R

/**
 * View binding of R.layout.activity_main, the dashboard: the tab host, the bottom navigation with its check-in button, the news banner and the Compose backdrop and banner.
 */
class ActivityMainBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val backDropPlaceholder: ComposeView,
    @JvmField val dashboardNavHost: FragmentContainerView,
    @JvmField val composeBanner: ComposeView,
    @JvmField val notification: LinearLayout,
    @JvmField val notificationMessage: TextView,
    @JvmField val dashboardBottomNavigation: BottomNavigationView,
    @JvmField val dashboardBottomNavigationCheckInButton: FloatingActionButton,
) : ViewBinding {

    /**
     * Returns the ConstraintLayout given to bind, the view callers set as content or add to a
     * parent, rather than any of the child fields.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * No parent is passed, so the root gets no layout params from a container and stays
         * detached until the caller adds it.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityMainBinding {
            // Inflating with attachToRoot false keeps the returned view the layout's own root, not
            // the parent, which is what bind needs to cast and search.
            val root = inflater.inflate(R.layout.activity_main, parent, false)
            // Attaching by hand comes after inflation; with attachToParent true but a null parent,
            // the add is skipped and the root is returned detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** The views are looked up by id; a layout without one of them fails here, not later. */
        @JvmStatic
        fun bind(view: View): ActivityMainBinding = ActivityMainBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.back_drop_placeholder) ?: throw NullPointerException("Missing required view with ID: back_drop_placeholder"),
            view.findViewById(R.id.dashboard_nav_host) ?: throw NullPointerException("Missing required view with ID: dashboard_nav_host"),
            view.findViewById(R.id.compose_banner) ?: throw NullPointerException("Missing required view with ID: compose_banner"),
            view.findViewById(R.id.notification) ?: throw NullPointerException("Missing required view with ID: notification"),
            view.findViewById(R.id.notification_message) ?: throw NullPointerException("Missing required view with ID: notification_message"),
            view.findViewById(R.id.dashboard_bottom_navigation) ?: throw NullPointerException("Missing required view with ID: dashboard_bottom_navigation"),
            view.findViewById(R.id.dashboard_bottom_navigation_check_in_button) ?: throw NullPointerException("Missing required view with ID: dashboard_bottom_navigation_check_in_button"),
        )
    }
}
