package app.classes.details

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin

/** The schedule origin a lesson screen was opened with ("ArgOrigin"), or null. */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Bundle.getScheduleOrigin(): ScheduleOrigin? = ScheduleOriginArgs.getScheduleOrigin(this) as? ScheduleOrigin
