package app.statusbar

import app.R
import android.os.Build
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import chart.label.ThemeMode
import kotlin.jvm.internal.a_2

class LightStatusBarUpdater(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : a_2(arity, receiver, owner, name, signature, flags) {
    suspend operator fun invoke(base: ThemeMode) {
        // The receiver must be a SystemBarColorObserver, or this cast throws.
        val observer = receiver as SystemBarColorObserver
        // The update is skipped when the activity has been collected or has no window.
        val window: Window = observer.activityRef.get()?.window ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A light appearance draws dark icons: the special activity follows the mode (Dark gives
            // dark icons), every other one gets dark icons on its light bar.
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !observer.isSpecialActivity || base == ThemeMode.Dark
            // The special activity gets a transparent bar. All others get the light-scheme color.
            window.statusBarColor = ContextCompat.getColor(window.context, if (observer.isSpecialActivity) android.R.color.transparent else R.color.statusbarLightScheme)
        }
    }
}
