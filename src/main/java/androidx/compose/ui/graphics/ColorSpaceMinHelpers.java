/*
 * Reads component 0's minimum from a color space and registers a broadcast receiver with flags.
 */
package androidx.compose.ui.graphics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ColorSpace;

public final class ColorSpaceMinHelpers {
    /**
     * Only component 0 is queried.
     */
    public static float getMinValue(ColorSpace colorSpace) {
        return colorSpace.getMinValue(0);
    }

    /**
     * The flags go to the platform unchanged, for example to mark the receiver as exported or not
     * exported.
     */
    public static void registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
        context.registerReceiver(broadcastReceiver, intentFilter, flags);
    }
}
