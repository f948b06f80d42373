/*
 * Picks one of two callbacks by kind: 0 logs a string message, and any other kind builds a
 * transition for an AnimatedContentTransitionScope.
 */
package app.analytics

import androidx.compose.animation.AnimatedContentTransitionScope
import app.logging.Logger
import logmodel.LogCategory
import app.ui.modifier.fadeSizeTransform

class ContentTransitionLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val message = o as String
                // Unlike the other dispatch lambdas, this log call adds the Webview category to
                // the usual three.
                Logger.log(
                    message,
                    LogCategory.Firebase,
                    LogCategory.Analytics,
                    LogCategory.DeveloperMistake,
                    LogCategory.Webview
                )
                Unit
            }
            else -> {
                val scope = o as AnimatedContentTransitionScope<*>
                // The result of fadeSizeTransform is returned to the caller instead of Unit.
                scope.fadeSizeTransform()
            }
        }
    }
}
