/*
 * Stores a tracking id and tracking-enabled flag in FlowHolder-backed providers, also persisting
 * the id to SharedPreferences. setLoginState feeds loginState; fetchProfile persists then
 * publishes the id; clear wipes storage only.
 */
package app.tracking2

import android.content.Context
import android.content.SharedPreferences
import app.delegate.DelegateSource
import app.flow.FlowHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import app.logout.LogoutHook
import app.state.Provider

public class TrackingIdStore(private final val context: Context, private final val sharedPreferences: SharedPreferences, flowHolder: FlowHolder) : DelegateSource, LogoutHook {
    private final val trackingIdState: Provider<String?> = flowHolder.toFlow()
    private final val trackingEnabledState: Provider<Boolean> = flowHolder.toFlow()

    /**
     * filterNotNull drops null states, so collectors get nothing until a Boolean is set.
     */
    override val loginState: Flow<Boolean>
        get() = trackingEnabledState.state.filterNotNull()

    // Drops the stored tracking id and all stored preferences.
    override suspend fun clear() {
        context.deleteSharedPreferences("tracking_id")
        val editor = sharedPreferences.edit()
        editor.clear()
        // commit is synchronous, so preferences are empty on disk before returning.
        editor.commit()
    }

    override suspend fun setLoginState(enabled: Boolean) {
        trackingEnabledState.set(enabled)
    }

    override suspend fun fetchProfile(trackingId: String) {
        context.deleteSharedPreferences("tracking_id")
        val editor = sharedPreferences.edit()
        editor.putString("KeyTrackingId", trackingId)
        // apply writes to disk asynchronously; the provider updates without waiting for it.
        editor.apply()
        trackingIdState.set(trackingId)
    }
}
