/*
 * Dispatches seven callbacks by caseIndex, casting captured and input per branch, and only the
 * last branch returns a value. Branch 0 unwraps VenueSelectionDialogData so its callback gets just
 * the disabled details.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import app.friends.FriendUIModel
import app.lanvovik.LanvoVikUIModel
import app.ui.topbar2.TopAppBarConfig
import app.venue.specialist.SpecialistQueries
import awards2.AwardsEventSink
import evribex.FriendEventSink
import venue.ui.VenueDisabledDetailsUIModel

class MappedActionLambda(val captured: Any, val caseIndex: Int) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        when (caseIndex) {
            0 -> {
                (captured as (VenueDisabledDetailsUIModel) -> Unit)(
                    (input as VenueSelectionDialogData).disabledDetails,
                )
            }
            1 -> {
                // Binds the specialist id as parameter 0 of the statement passed in.
                val query = captured as SpecialistQueries.SelectByIdQuery
                (input as p.e_2).bindString(0, query.specialistId)
            }
            2 -> {
                (input as AwardsEventSink).onNavigate(item = captured as LanvoVikUIModel)
            }
            3 -> {
                val builder = input as o8.a_2
                // Adds each entry of the captured map to the builder in the map's iteration order,
                // casting each name to String.
                for ((name, serializer) in (captured as m8.f_2).e.entries) {
                    builder.a(name as String, (serializer as m8.c_2).a(), o7.D_2.c, false)
                }
            }
            4 -> {
                (input as FriendEventSink).onFriendConfirmed(friend = captured as FriendUIModel)
            }
            // Writing this state value makes any composable that reads it pick up the new top bar
            // config.
            5 -> {
                (captured as MutableState<TopAppBarConfig>).value = input as TopAppBarConfig
            }
            else -> {
                input as p.c_2
                // Maps a row to the captured three-argument function; a null in any of the three
                // columns throws NullPointerException.
                return (captured as Function3<Long?, Long?, String?, Any>).invoke(
                    input.getLong(0)!!,
                    input.getLong(1)!!,
                    input.getString(2)!!,
                )
            }
        }
        return Unit
    }
}
