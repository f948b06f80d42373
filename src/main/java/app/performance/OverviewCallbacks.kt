/*
 * Commands the view model queues for the view: visibility, busy state and closing.
 */
package app.performance

interface OverviewCallbacks {
    fun setVisible(isVisible: Boolean, isEnabled: Boolean)
    fun setBusy(isBusy: Boolean, isEnabled: Boolean)
    fun onClose()
}
