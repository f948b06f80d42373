/*
 * Holds one function object whose body is chosen by kind, covering cursor mapping, action logging,
 * error handling and friend confirmation. Arg and target are cast per branch, so each kind needs a
 * matching target. No branch exists for 1, so kind 1 runs the else branch like any other unlisted
 * value.
 */
package app.venue.specialist

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsScreen
import app.friends.FriendUIModel
import app.livedata.UiState
import app.log.AppLog
import app.tracking.AnalyticsTracker
import app.workout.session.WorkoutViewModel
import evribex.FriendEventSink
import kotlin.jvm.functions.FunctionN

/**
 * Several small lambdas sharing one class: [kind] picks the body, [target] is the captured value.
 */
@Suppress("UNCHECKED_CAST")
class TaskLambda(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            // Reads the three specialist_tag columns, all of which must be non-null, and returns
            // whatever the mapper builds.
            0 -> {
                val cursor = arg as app.cash.sqldelight.db.SqlCursor
                val mapper = target as (Long, String, String) -> Any?
                mapper(cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getString(2)!!)
            }
            // The owner is type-checked but not used. The call logs an action rather than tracking
            // a screen.
            2 -> {
                arg as LifecycleOwner
                (target as AnalyticsTracker).logAction(AnalyticsScreen.LoginSplashError, emptyMap())
                Unit
            }
            // The ViewModel state becomes an error state first, and only then is the failure
            // logged. A null second argument goes to mapErrorToState.
            3 -> {
                val e = arg as Throwable
                val viewModel = target as WorkoutViewModel
                viewModel.state.value = UiState.ErrorState(WorkoutViewModel.mapErrorToState(e, null))
                AppLog.error(e, "Failed to complete the workout")
                Unit
            }
            // The friend model is passed to the sink as the confirmed friend.
            4 -> {
                (arg as FriendEventSink).onFriendConfirmed(target as FriendUIModel)
                Unit
            }
            else -> {
                // Row of 23 columns handed to the mapper as one argument array.
                val values = arrayOfNulls<Any>(23)
                // Columns 0, 2, 3, 4, 5, 6, 8, 12, 13, 14, 15 and 22 must be non-null or !!
                // throws. The rest may be null.
                val cursor = arg as app.cash.sqldelight.db.SqlCursor
                val mapper = target as FunctionN<Any?>
                values[0] = cursor.getString(0)!!
                values[1] = cursor.getString(1)
                values[2] = cursor.getString(2)!!
                values[3] = cursor.getLong(3)!!
                values[4] = cursor.getLong(4)!!
                values[5] = cursor.getString(5)!!
                values[6] = cursor.getString(6)!!
                values[7] = cursor.getString(7)
                values[8] = cursor.getString(8)!!
                values[9] = cursor.getString(9)
                values[10] = cursor.getString(10)
                values[11] = cursor.getString(11)
                values[12] = cursor.getLong(12)!!
                values[13] = cursor.getLong(13)!!
                values[14] = cursor.getLong(14)!!
                values[15] = cursor.getString(15)!!
                values[16] = cursor.getString(16)
                values[17] = cursor.getLong(17)
                values[18] = cursor.getLong(18)
                values[19] = cursor.getString(19)
                values[20] = cursor.getLong(20)
                values[21] = cursor.getLong(21)
                values[22] = cursor.getLong(22)!!
                // All 23 values go in one spread call, so the mapper must take exactly 23
                // arguments.
                mapper.invoke(*values)
            }
        }
}
