/*
 * Notification callback that reports only the venue table to the emit function it is given.
 */
package app.venue.specialist

class VenueFlowEmitter : Function1<Function1<String, Any>, Any> {
    override fun invoke(emit: Function1<String, Any>): Any {
        emit("venue")
        return Unit
    }
}
