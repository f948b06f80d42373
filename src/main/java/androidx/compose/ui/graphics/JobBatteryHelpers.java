/*
 * Holds a static method with an empty body and a setter for the job's battery-not-low requirement.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobInfo;

public final class JobBatteryHelpers {

    public static void noOp() {
    }

    /**
     * Passing false clears the requirement.
     */
    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }
}
