/*
 * Runs one of six unrelated actions chosen by switchOn, casting the untyped target to the type
 * that branch needs. Every branch casts without a check, so each switchOn value must be paired
 * with a target of the matching type. The result depends on the branch: a Boolean, a
 * WidgetClickIntents, Unit, or whatever HistoryController.retry returns.
 */
package app.membership.details

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.compose.animation.SharedTransitionScope
import androidx.fragment.app.setFragmentResult
import app.error2.DeepLink
import app.widget3.WidgetClickIntents
import com.google.android.gms.auth.api.signin.GoogleSignIn
import nl.syrirel.app.performance.history.HistoryController
import nl.syrirel.app.performance.workoutsynchronization.WorkoutSynchronizationOverviewFragment
import nl.syrirel.app.qrcode.ScanningNavigationActivity
import nl.syrirel.app.splash.SplashActivity
import nl.syrirel.app.widget.BookingWidgetProvider
import nl.syrirel.app.workout.exercise.SkipWorkoutDialogFragment

class ActionSwitchFunction(
    val target: Any,
    val switchOn: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (switchOn) {
            // True while no shared-element transition is running in the given scope.
            0 -> !(target as SharedTransitionScope).isTransitionActive
            // Calls the wrapped function only for its side effect, drops its result and answers
            // Unit.
            1 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            2 -> {
                // Builds the booking widget's three click targets from the provider's context: the
                // schedule deep link, the QR scanner, and an update broadcast back to this
                // provider.
                val provider = target as BookingWidgetProvider
                val launchClassIntent = SplashActivity.createDeepLinkIntent(provider.context, DeepLink.Schedule)
                // FLAG_CANCEL_CURRENT replaces any matching earlier PendingIntent instead of
                // reusing it. FLAG_IMMUTABLE stops others from filling in the wrapped intent.
                val appointPendingIntent = PendingIntent.getActivity(
                    provider.context, 16871,
                    launchClassIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE
                )
                val launchClassIntent1 = Intent(provider.context, ScanningNavigationActivity::class.java)
                val qrCodePendingIntent = PendingIntent.getActivity(
                    provider.context, 54571,
                    launchClassIntent1,
                    PendingIntent.FLAG_CANCEL_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE
                )
                val intentUpdate = Intent(provider.context, BookingWidgetProvider::class.java).also { intent ->
                    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    val widgetContext = provider.context
                    // Collects the ids of every placed instance of this widget, so a tap asks the
                    // provider to refresh all of them.
                    val ids: IntArray = AppWidgetManager.getInstance(widgetContext)
                        .getAppWidgetIds(ComponentName(widgetContext, BookingWidgetProvider::class.java))
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                }
                val pendingUpdate = PendingIntent.getBroadcast(
                    provider.context, 9682, intentUpdate,
                    PendingIntent.FLAG_CANCEL_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE
                )

                WidgetClickIntents(
                    appointClickIntent = appointPendingIntent,
                    qrCodeClickIntent = qrCodePendingIntent,
                    updateClickIntent = pendingUpdate
                )
            }
            3 -> {
                val fragment = target as SkipWorkoutDialogFragment
                fragment.dismiss()
                // The dialog is dismissed first, then an empty result is posted under
                // WONT_DO_CLICKED_REQUEST_KEY to whichever listener registered that key.
                fragment.setFragmentResult("WONT_DO_CLICKED_REQUEST_KEY", Bundle())
            }
            4 -> {
                val fragment = target as WorkoutSynchronizationOverviewFragment
                val service = fragment.syncService.value
                val context = fragment.context
                // A fragment with no context gets no permission request, and the branch still
                // returns Unit.
                if (context != null) {
                    val extension = service.googleSignInOptions
                    val account = GoogleSignIn.getAccountForExtension(context, extension)
                    // The answer to this sign-in permission request comes back to the fragment
                    // tagged with request code 2.
                    GoogleSignIn.requestPermissions(fragment, 2, account, extension)
                }
                Unit
            }
            else -> (target as HistoryController).retry()
        }
    }

}
