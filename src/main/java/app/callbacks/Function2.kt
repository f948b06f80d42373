/*
 * Declares a callback type that takes two arguments and returns R.
 */
package app.callbacks

interface Function2<P1, P2, R> : Function<R> {
    operator fun invoke(arg1: P1, arg2: P2): R
}
