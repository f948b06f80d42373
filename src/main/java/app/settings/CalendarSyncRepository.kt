package app.settings

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.flag2.FlagSource
import flags.Flag
import kotlinx.coroutines.flow.first

/**
 * Whether booked lessons go into the device calendar: enabled once both calendar permissions are
 * granted, declined once the calendar permission screen was shown and they were not granted.
 */
class CalendarSyncRepository(private val context: Context, private val flags: FlagSource) {

    fun isCalendarSyncEnabled(): Boolean = listOf(
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR,
    ).all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    suspend fun isCalendarSyncDeclined(): Boolean =
        flags.observeFlag(Flag.CalendarPermissionShown).first() == true && !isCalendarSyncEnabled()
}
