/*
 * Keeps a traced list of status bar observers and applies a theme mode to the last observer in it.
 */
package app.statusbar

import chart.label.ThemeMode
import app.trace.TraceFactory
import app.trace.TracedReference

object StatusBarRegistry {

    val windowsFlow: TracedReference<List<SystemBarColorObserver>> = TraceFactory.createReference(emptyList())

    fun setStyle(themeMode: ThemeMode) {
        // An empty list gives null here, so the call changes nothing.
        val observer = windowsFlow.get().lastOrNull()
        if (observer != null) {
            observer.statusBarColorBase.value = themeMode
        }
    }


}
