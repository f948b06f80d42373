/*
 * Holds the values the child options section animates between; @Immutable lets Compose treat equal
 * instances as unchanged.
 */
package app.agepicker

import androidx.compose.runtime.Immutable
import app.ui.model2.BookingStatus
import app.ui.model2.ChildOptionsUIModel

@Immutable
internal data class DayCareState(
    val status: BookingStatus,
    val isShowingActivityDetails: Boolean,
    val venuePhoneNumber: String?,
    val childOptions: ChildOptionsUIModel?,
    val isFull: Boolean,
)
