package app.classes.details

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import app.effects.BookingActionResult

/** The booking result a lesson screen hands back to its caller under "KeyActionResult". */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Intent.actionResult(): BookingActionResult? =
    getSerializableExtra("KeyActionResult", BookingActionResult::class.java)
