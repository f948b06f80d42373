package profilenavigation

import android.os.Bundle
import androidx.navigation.NavArgs
import nl.syrirel.presentation.user.profile.model.ProfileOrigin

/**
 * Arguments of the profile host activity, as the actions to it (app.navigation3.ActionToProfile)
 * put them: where the profile was opened from, a deeplink path inside the profile and a web page
 * to open.
 */
data class UserProfileNavigationArgs(
    val origin: ProfileOrigin = ProfileOrigin.Performance,
    val deeplink: String? = null,
    val url: String? = null,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("origin", origin)
        putString("deeplink", deeplink)
        putString("url", url)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserProfileNavigationArgs {
            bundle.classLoader = UserProfileNavigationArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val origin = bundle.getSerializable("origin") as? ProfileOrigin ?: ProfileOrigin.Performance
            return UserProfileNavigationArgs(origin, bundle.getString("deeplink"), bundle.getString("url"))
        }
    }
}
