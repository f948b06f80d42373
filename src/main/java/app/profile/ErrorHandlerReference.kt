/*
 * Passes an error to a handler picked by id, casting the stored receiver to the type that case
 * needs; every branch logs the error and returns Unit.
 */
package app.profile

import app.evribex.add.AddFriendViewModel
import app.logging.Logger
import app.state.setData
import app.ui.state.setSuccess

/** Error callback chosen by [id]; logs the error and resets the related state. */
class ErrorHandlerReference(
    private val other: Any,
    private val id: Int,
)
{
    fun invoke(error: Throwable): Any =
        when (id) {
            // Id 0 also sets the refresh state to success. A receiver of the wrong type for its id
            // throws ClassCastException.
            0 -> { other as UserProfileViewModel; Logger.log(error); other.refreshState.setSuccess(Unit); Unit }
            1 -> { other as Logger; other.log(error); Unit }
            2 -> { other as Logger; other.log(error); Unit }
            else -> { other as AddFriendViewModel; Logger.log(error); other.formState.setData(null); Unit }
        }
}
