/*
 * Reads the ArgOrigin bundle entry as a ScheduleOrigin, giving null when the key is missing or the
 * type differs.
 */
package app.classes.details;

import android.os.Bundle;

import java.io.Serializable;

import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin;

public final class ScheduleOriginArgs {
    public static Serializable getScheduleOrigin(Bundle bundle) {
        return bundle.getSerializable("ArgOrigin", ScheduleOrigin.class);
    }
}
