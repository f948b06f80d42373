/*
 * Suspending install check whose result the widget repository stores and publishes.
 */
package app.data.widget

interface WidgetInstallChecker {

    suspend fun isInstalled(): Boolean
}
