package app.util

/** A lazy value for main-thread use only: no locking around its initializer. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
