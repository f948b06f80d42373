package app.coroutines

import app.analytics3.AppSetIdSource
import com.google.android.gms.internal.measurement.x5_2
import com.google.android.gms.internal.measurement.y5_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/** See `Iterable.mapAsync` */
class IterableAsyncHelper : AppSetIdSource {
    override fun get(): Any {
        return (y5_2.p.get() as x5_2).c()
    }

    companion object {
        /**
         * Asynchronously transforms each element of an [Iterable] into another [Iterable] using the provided [transform] async lambda.
         *
         * This function executes the [transform] function concurrently for each element in the collection.
         * The execution for all items runs in [withContext] on [Dispatchers.Default], which ensures that this function suspends
         * until all asynchronous operations have completed. The original order of the items in the collection is preserved in the resulting [Iterable].
         *
         * This also means that if any coroutine launched by [transform] fails, all other coroutines within this scope
         * (including any coroutines launched by [transform] that are still running) will be cancelled.
         *
         * @param T The type of elements in the original [Iterable].
         * @param R The type of elements in the transformed [Iterable].
         * @param transform The suspending lambda function to apply to each element. It can use `async` internally for inner parallelism.
         * @return A new [Iterable] containing the transformed elements, in the same order as the original.
         */
        @JvmStatic
        suspend fun <T, R> Iterable<T>.mapAsync(transform: suspend (T) -> R): Iterable<R> {
            // Every transform runs on Dispatchers.Default, whatever the caller's dispatcher. An
            // empty receiver returns an empty list.
            return withContext(Dispatchers.Default) {
                // All deferreds are created before any is awaited, so every element starts at
                // once. awaitAll keeps input order and rethrows the first failure after cancelling
                // the rest.
                this@mapAsync.map { async { transform(it) } }.awaitAll()
            }
        }

        /**
         * Asynchronously transforms each element of an [Iterable] into another [Iterable] using the provided [transform] async lambda.
         * This function is like [mapAsync] but also provides the original index of the element to the transform block.
         *
         * This function executes the [transform] function concurrently for each element in the collection.
         * The execution for all items is managed by a [coroutineScope], which ensures that this function suspends
         * until all asynchronous operations have completed. The original order of the items in the collection is preserved in the resulting [Iterable].
         *
         * The `coroutineScope` also means that if any coroutine launched by [transform] fails, all other coroutines within this scope
         * (including any coroutines launched by [transform] that are still running) will be cancelled.
         *
         * @param T The type of elements in the original [Iterable].
         * @param R The type of elements in the transformed [Iterable].
         * @param transform The suspending lambda function to apply to each element, receiving its index and value. It can use `async` internally for inner parallelism.
         * @return A new [Iterable] containing the transformed elements, in the same order as the original.
         */
        suspend fun <T, R> Iterable<T>.mapAsyncIndexed(transform: suspend (index: Int, element: T) -> R): Iterable<R> {
            // Unlike mapAsync, this keeps the caller's dispatcher. On a single-threaded dispatcher
            // the transforms only interleave at suspension points.
            return coroutineScope {
                // The index is the element's position in iteration order, starting at 0.
                this@mapAsyncIndexed.mapIndexed { index, element -> async { transform(index, element) } }.awaitAll()
            }
        }
    }
}
