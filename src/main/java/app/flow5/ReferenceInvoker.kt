/*
 * Turns a bound function reference into a two-argument function: selector 0 sorts a List with the
 * bound LessonSorter, and any other value logs a Throwable through the bound Logger2 and yields
 * Unit.
 */
package app.flow5

import kotlin.jvm.internal.AdaptedFunctionReference
import lesson.LessonSorter
import logging.Logger2

// Dispatches to the referenced function chosen by [selector].
class ReferenceInvoker(
    superArity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int
) : AdaptedFunctionReference(superArity, boundReceiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * p2 is never read, and an argument or receiver of the wrong type fails with
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (selector) {
            0 -> {
                val list = p1 as List<*>
                return (receiver as LessonSorter).sort(list)
            }
            else -> {
                val e = p1 as Throwable
                (receiver as Logger2).logError(e)
                return Unit
            }
        }
    }
}
