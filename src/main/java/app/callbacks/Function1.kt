/*
 * Declares a callback type that takes one argument and returns R.
 */
package app.callbacks

interface Function1<P1, R> : Function<R> {
    operator fun invoke(arg1: P1): R
}
