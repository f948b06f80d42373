/*
 * Hands "venue" to the given emitter so venue-table listeners get notified.
 */
package app.venue.specialist

class EmitVenueTable : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        (p1 as Function1<String, Any>).invoke("venue")
        return Unit
    }
}
