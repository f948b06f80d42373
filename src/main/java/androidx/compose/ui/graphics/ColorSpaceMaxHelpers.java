/*
 * Reads component 0's maximum from a color space and makes a job require storage that is not low.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobInfo;
import android.graphics.ColorSpace;

public final class ColorSpaceMaxHelpers {
    /**
     * Only component 0 is queried; other components may have different ranges.
     */
    public static float getMaxValue(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }

    public static void requireStorageNotLow(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }
}
