package app.ui5

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.error.ErrorCause
import nl.syrirel.app.R

/**
 * Returns the status icon drawable resource for this error cause.
 *
 * @return The drawable resource ID for the error icon
 */
@DrawableRes
fun ErrorCause.getStatusIconRes(): Int {
	// Resources are chosen by the declaration order of the error causes
	return when (ordinal) {
		// Mapping follows enum declaration order; reordering ErrorCause changes which cause gets
		// this icon.
		1 -> R.drawable.ic_signal_wifi_connected_no_internet_24dp
		else -> R.drawable.ic_error_outline_24dp
	}
}

/**
 * Returns the status text string resource for this error cause.
 *
 * @return The string resource ID for the error message
 */
@StringRes
fun ErrorCause.getStatusTextRes(): Int {
	// Resources are chosen by the declaration order of the error causes
	return when (ordinal) {
		// Ordinals 0 and 1 share the generic text even though 1 has its own icon.
		0, 1 -> R.string.wl_global_error_generic
		2 -> R.string.wl_global_error_timeout
		// Any ordinal above 3 throws.
		3 -> R.string.wl_global_error_server
		else -> throw NoWhenBranchMatchedException()
	}
}

/**
 * The status icon and text of an error cause, for callers that pass the cause as an argument.
 */
object ErrorResources {
	@DrawableRes
	fun iconFor(cause: ErrorCause): Int = cause.getStatusIconRes()

	@StringRes
	fun messageFor(cause: ErrorCause): Int = cause.getStatusTextRes()
}
