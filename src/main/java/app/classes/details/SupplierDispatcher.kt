/*
 * Acts as a zero-argument supplier picked by kind. Kind 1 builds a serializer covering
 * FeedbackRequestAnswer and its two answer subclasses; every other kind returns Unit.
 */
package app.classes.details

import kotlin.reflect.KClass
import request.FeedbackRequestAnswer

class SupplierDispatcher(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> { /* no-op */ }
            1 -> {
                // SingleAnswer and MultiAnswer appear in the same order in the class array and the
                // serializer array. Field b is set before the serializer is returned.
                val serializer = m8.f_2(
                    "nl.syrirel.remote.venue.request.FeedbackRequestAnswer",
                    FeedbackRequestAnswer::class,
                    arrayOf<KClass<*>>(
                        FeedbackRequestAnswer.SingleAnswer::class,
                        FeedbackRequestAnswer.MultiAnswer::class,
                    ),
                    arrayOf<m8.c_2<*>>(
                        FeedbackRequestAnswer.SingleAnswer.serializer(),
                        FeedbackRequestAnswer.MultiAnswer.serializer(),
                    ),
                )
                serializer.b = Rl.a_2.b(emptyArray<Annotation>())
                serializer
            }
            2 -> { /* no-op */ }
            else -> { /* no-op */ }
        }
    }
}
