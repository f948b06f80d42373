package app.statusbar

/**
 * The out-of-contract call to action: where a member without a running contract met it, and the
 * membership page it opens.
 */
object CtaType {

    /** The screens that offer the call to action; the CTA screen reads their order. */
    enum class OutOfContractOrigin {
        Awards,
        BookingHistory,
        ScheduleOutOfContractCTA,
        Workout,
        BookPromo,
        // The guest sheet opened from the status bar of the history and awards screens.
        STATUS_BAR_HISTORY,
        STATUS_BAR_AWARDS,
    }

    private const val MEMBERSHIPS_URL = "https://example.com/memberships"

    /** The membership page the call to action opens from [origin]. */
    fun url(origin: OutOfContractOrigin): String = "$MEMBERSHIPS_URL?origin=${origin.name}"

    fun urlFor(origin: OutOfContractOrigin): String = url(origin)
}
