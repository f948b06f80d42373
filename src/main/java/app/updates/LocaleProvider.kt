package app.updates

/**
 * Asks the home screen widgets to redraw, e.g. after a booking changed what they show.
 */
interface LocaleProvider {
    fun sendUpdateBroadcast()
}
