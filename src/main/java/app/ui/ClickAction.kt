/*
 * Turns one of three captured callbacks into a no-argument click handler. Type 0 passes a body
 * model and type 1 passes a lesson. Any other type runs an optional dismiss callback and then
 * closes the dialog held as the argument.
 */
package app.ui

import app.dialog3.CustomAlertDialog
import app.lesson2.Lesson
import performance.ui.ElroRenUIModel

/** Click action; [type] selects which captured callback runs. */
class ClickAction(
    val target: Function<*>?,
    val argument: Any?,
    val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val onFrontBodyClicked = target as (Any?) -> Any?
                onFrontBodyClicked(argument as ElroRenUIModel)
            }
            1 -> {
                val onLesson = target as (Any?) -> Any?
                val lesson = argument as Lesson
                onLesson(lesson)
            }
            else -> {
                val dialog = argument as CustomAlertDialog
                // The target may be null here; the dialog still closes.
                val onDismiss = target as (() -> Any?)?
                onDismiss?.invoke()
                dialog.dismiss()
            }
        }
    }
}
