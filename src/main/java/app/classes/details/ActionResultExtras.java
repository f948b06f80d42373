/*
 * Reads the KeyActionResult intent extra as a BookingActionResult, giving null when it is absent
 * or of another type.
 */
package app.classes.details;

import android.content.Intent;

import app.effects.BookingActionResult;

import java.io.Serializable;

public final class ActionResultExtras {
    public static Serializable getActionResult(Intent intent) {
        return intent.getSerializableExtra("KeyActionResult", BookingActionResult.class);
    }
}
