package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the performance tab (navigation graph destination bottom_nav_booked): the deep link
 * to open inside it, if any.
 */
data class PerformanceNavigationArgs(val deeplink: String? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("deeplink", deeplink) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PerformanceNavigationArgs {
            bundle.classLoader = PerformanceNavigationArgs::class.java.classLoader
            return PerformanceNavigationArgs(bundle.getString("deeplink"))
        }
    }
}
