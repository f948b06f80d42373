package app.errors

import app.error.ErrorCause
import app.ui5.getStatusIconRes
import app.ui5.getStatusTextRes

/** The illustration shown for [cause]. */
fun illustrationRes(cause: ErrorCause): Int = cause.getStatusIconRes()

/** The message shown for [cause]. */
fun messageRes(cause: ErrorCause): Int = cause.getStatusTextRes()
