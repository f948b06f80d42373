package app.callbacks

interface NullaryFunction<R> : Function<R> {
    /**
     * Takes no arguments; callers invoke it directly as f().
     */
    operator fun invoke(): R
}
