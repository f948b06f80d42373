package app.ui2

/**
 * Navigation to the member's bookings, provided through [AppCompositionLocals.localBooking] by
 * the screen that hosts them.
 */
interface BookingsNavigation
