/*
 * Applies a suspending transform to the value inside Data and returns Loading unchanged.
 */
package app.schedule.state

internal class MapDataTransformer(
    private val transform: suspend (data: Any?) -> Any?
) {

    suspend fun map(value: Result<Any?>): Result<Any?> {
        return when (value) {
            is Result.Loading -> value
            is Result.Data -> Result.Data(transform(value.value))
        }
    }
}
