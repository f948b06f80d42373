package app.venue.specialist

internal class VenueSpecialistBinder(
    private val id: Long,
    private val optionalId: Long?,
    private val venueId: String,
) : Function1<p.e_2, Unit> {
    /**
     * Binds positions 0 to 2 in order. optionalId is handed to a as given, null included.
     */
    override fun invoke(it: p.e_2) {
        it.a(0, id)
        it.a(1, optionalId)
        it.bindString(2, venueId)
    }
}
