package uistate

/**
 * State of a screen's content: UiLoading until it arrives, then ListStateImpl with the data of
 * type T, or UiError with the cause of type E.
 */
sealed class UiState<out T, out E> {
    object UiLoading : UiState<Nothing, Nothing>()

    data class ListStateImpl<out T>(val data: T) : UiState<T, Nothing>()

    data class UiError<out E>(val cause: E) : UiState<Nothing, E>()

    /** The data while in ListStateImpl, else null. */
    fun dataOrNull(): T? = (this as? ListStateImpl<T>)?.data

    /** The cause while in UiError, else null. */
    fun errorOrNull(): E? = (this as? UiError<E>)?.cause
}
