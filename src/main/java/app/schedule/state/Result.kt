/*
 * Models a value that is either still loading or available.
 */
package app.schedule.state

sealed class Result<out T> {
    data object Loading : Result<Nothing>()
    data class Data<T>(val value: T) : Result<T>()
}
