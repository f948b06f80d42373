/*
 * Keeps the held activity's status and navigation bar icon appearance in sync with two flows, each
 * combining a base mode with a nullable override that wins when set. On construction it launches
 * two concurrent collectors in the activity's lifecycle scope, and they apply every emitted mode
 * to the window while the activity is resumed. The activity is held weakly, so each step does
 * nothing once it is gone.
 */
package app.statusbar

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.R
import app.ui4.EdgeToEdgeFragment
import chart.label.ThemeMode
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class SystemBarColorObserver(
  val activityRef: WeakReference<AppCompatActivity>,
) {
  /**
   * Checked once at construction, so this is false if the activity is already gone or is not an
   * EdgeToEdgeFragment.
   */
  private val isSpecialActivity = activityRef.get() is EdgeToEdgeFragment

  // status bar
  val statusBarColorBase = MutableStateFlow(ThemeMode.Light)
  val statusBarColorOverride = MutableStateFlow<ThemeMode?>(null)
  val currentStatusBarIconColor =
    combine(
      statusBarColorBase,
      statusBarColorOverride,
      ::statusBarColorCombiner,
    )

  // nav bar
  val navigationBarColorBase = MutableStateFlow(ThemeMode.Dark)
  private val navigationBarColorOverride = MutableStateFlow<ThemeMode?>(null)
  val currentNavigationBarIconColor =
    combine(
      navigationBarColorBase,
      navigationBarColorOverride,
      ::navigationBarColorCombiner,
    )

  private suspend fun statusBarColorCombiner(
    base: ThemeMode,
    override: ThemeMode?,
  ) = override ?: base

  private suspend fun navigationBarColorCombiner(
    base: ThemeMode,
    override: ThemeMode?,
  ) = override ?: base

  private fun setStatusBarIconColor(value: ThemeMode) {
    val window = activityRef.get()?.window ?: return

    // Dark maps to a light bar appearance, which the system pairs with dark icons; any other mode
    // clears it.
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
      value == ThemeMode.Dark
  }

  private fun setNavigationBarIconColor(value: ThemeMode) {
    val window = activityRef.get()?.window ?: return

    // Below Android Q the navigation bar is left untouched.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
      // Only edge-to-edge activities get dark navigation bar icons and a transparent navigation bar
      windowInsetsController.isAppearanceLightNavigationBars =
        isSpecialActivity && value == ThemeMode.Dark

      val context = window.context
      // The bar color is reapplied on every emission even though it does not depend on the mode.
      window.navigationBarColor =
        ContextCompat.getColor(
          context,
          if (isSpecialActivity) android.R.color.transparent else R.color.primaryTransparentMost,
        )
    }
  }

  init {
    activityRef
      .get()
      ?.lifecycleScope
      ?.launch {
        activityRef
          .get()
          ?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            awaitAll(
              async {
                currentStatusBarIconColor.collect {
                  setStatusBarIconColor(it)
                }
              },
              async {
                currentNavigationBarIconColor.collect {
                  setNavigationBarIconColor(it)
                }
              },
            )
          }
      }
  }
}
