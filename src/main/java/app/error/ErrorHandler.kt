/*
 * Maps a thrown error to one ErrorView call chosen by its type.
 */
package app.error

import nl.syrirel.domain.lesson.error.BookingError
import nl.syrirel.domain.user.error.ProfileError
import app.error.ConnectivityError
import app.error.ErrorWithActionException
import app.error.ServerError

class ErrorHandler(private val view: ErrorView) {
    /**
     * Branches are tested in order, so a throwable of several listed types takes the first; any
     * other type gets showDialog with every argument null.
     */
    fun handleError(throwable: Throwable) = when {
        throwable is ConnectivityError -> view.showConnectivityError()
        throwable is ServerError -> view.showServerError()
        throwable is ProfileError -> view.showMessage(throwable.message)
        throwable is ErrorWithActionException -> view.showActionError(throwable)
        throwable is BookingError -> view.showMessage(throwable.message)
        else -> view.showDialog()
    }
}
