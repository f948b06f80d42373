package awards

import nl.syrirel.app.permission.calendar.CalendarPermissionActivity

/**
 * A button of the calendar permission screen; kind 1, "not now", closes it as declined.
 */
class ViewModelCallback(private val activity: CalendarPermissionActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) activity.viewModel.onPermissionDenied()
    }
}
