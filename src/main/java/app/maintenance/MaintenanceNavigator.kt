/*
 * Leaves the maintenance screen by starting SplashActivity in a fresh task, using the maintenance
 * activity as context.
 */
package app.maintenance

import android.content.Context
import android.content.Intent
import maintenance.Navigator
import nl.syrirel.app.maintenance.AppMaintenanceActivity
import nl.syrirel.app.splash.SplashActivity

internal class MaintenanceNavigator(
  private val activity: AppMaintenanceActivity
) : Navigator {
  override fun navigateToSplash() {
    val context: Context = activity
    val intent = Intent(context, SplashActivity::class.java)
    // CLEAR_TASK together with NEW_TASK empties the existing task, so Back cannot return to
    // maintenance.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.putExtra("ExtraLogoutType", null as String?)
    context.startActivity(intent)
  }
}
