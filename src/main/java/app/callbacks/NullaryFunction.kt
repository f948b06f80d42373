/*
 * Declares a no-argument callback that can be written as a lambda.
 */
package app.callbacks

fun interface NullaryFunction<R> : () -> R {
    override operator fun invoke(): R
}
