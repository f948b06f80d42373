package app.tracking2

import android.content.Context
import android.content.SharedPreferences
import app.delegate.DelegateSource
import app.flow.FlowHolder
import flow.FlowExtensions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import app.logout.LogoutHook
import state.Provider
import storage.TrackingPreferences

public class TrackingIdStore(private final val context: Context, private final val sharedPreferences: SharedPreferences, flowHolder: FlowHolder) : DelegateSource, LogoutHook {
    private final val trackingIdState: Provider<String?> = flowHolder.create()
    private final val trackingEnabledState: Provider<Boolean> = flowHolder.create()

    override fun trackingEnabledFlow(): Flow<Boolean> {
        return FlowExtensions.asFlow(trackingEnabledState.state.asStateFlow())
    }

    // Drops the stored tracking id and all stored preferences.
    override suspend fun clear() {
        TrackingPreferences.delete(context, "tracking_id")
        val editor = sharedPreferences.edit()
        editor.clear()
        // commit writes synchronously, so storage is already empty when this returns.
        editor.commit()
    }

    override suspend fun setTrackingEnabled(enabled: Boolean) {
        trackingEnabledState.update(enabled)
    }

    override suspend fun setTrackingId(trackingId: String?) {
        // Removes the copy under "tracking_id" so the id lives only under KeyTrackingId.
        TrackingPreferences.delete(context, "tracking_id")
        val editor = sharedPreferences.edit()
        // Passing null removes the key from SharedPreferences.
        editor.putString("KeyTrackingId", trackingId)
        // apply writes asynchronously, so the state update below does not wait for the disk write.
        editor.apply()
        trackingIdState.update(trackingId)
    }
}
