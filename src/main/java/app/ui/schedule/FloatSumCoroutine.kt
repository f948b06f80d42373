/*
 * Suspending function object that sums a Float list; an empty list gives 0.
 */
package app.ui.schedule

class FloatSumCoroutine : suspend (List<Float>) -> Float {
    override suspend fun invoke(values: List<Float>): Float = values.sum()
}
