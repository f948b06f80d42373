/*
 * Lifecycle callbacks that WidgetController implements to start, refresh and stop its work.
 */
package app.widget

interface WidgetLifecycle {
    fun onLastRemoved()
    fun onAdded()
    fun onStart()
}
