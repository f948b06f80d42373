package nl.syrirel.app.home.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the home tab (navigation graph destinations bottom_nav_stay_connected and bottom_nav_now): the deep link to open
 * inside it, if any.
 */
data class HomeNavigationFragmentArgs(val deeplink: String? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("deeplink", deeplink) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeNavigationFragmentArgs {
            bundle.classLoader = HomeNavigationFragmentArgs::class.java.classLoader
            return HomeNavigationFragmentArgs(bundle.getString("deeplink"))
        }
    }
}
