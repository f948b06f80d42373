/*
 * Declares a callback type that accepts any number of untyped arguments.
 */
package app.callbacks

import kotlin.jvm.internal.FunctionBase

interface VarargFunction<R> : Function<R>, FunctionBase<R> {
    operator fun invoke(vararg args: Any?): R
}
