/*
 * Sets or clears a job's storage-not-low requirement.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobInfo;

public final class JobStorageHelpers {

    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }
}
