package app.loginwelcome

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nl.syrirel.app.R

/**
 * The welcome screen's pages, in the order they are shown: a picture and a title with its key
 * words in **bold**.
 */
enum class LoginWelcomeDefaults(@DrawableRes val imageRes: Int, @StringRes val titleRes: Int) {
    Train(R.drawable.login_welcome_train, R.string.login_welcome_train),
    Track(R.drawable.login_welcome_track, R.string.login_welcome_track),
    Guide(R.drawable.login_welcome_guide, R.string.login_welcome_guide),
}
