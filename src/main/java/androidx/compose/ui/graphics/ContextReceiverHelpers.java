/*
 * Registers a broadcast receiver whose callbacks run on the given handler.
 */
package androidx.compose.ui.graphics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

public final class ContextReceiverHelpers {
    public static void registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, Handler handler, int flags) {
        // A null permission means senders need no permission; the flags go through unchanged.
        context.registerReceiver(broadcastReceiver, intentFilter, null, handler, flags);
    }
}
