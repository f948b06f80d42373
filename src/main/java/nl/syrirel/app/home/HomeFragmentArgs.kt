package nl.syrirel.app.home

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the home dashboard (start of home_navigation): the deep link the home tab was
 * opened with, if any, under the key HomeNavigationSetup passes it.
 */
data class HomeFragmentArgs(val deepLink: String? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("deeplink", deepLink) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            return HomeFragmentArgs(bundle.getString("deeplink"))
        }
    }
}
