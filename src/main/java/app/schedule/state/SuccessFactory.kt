/*
 * Wraps any value in Result.Data for use as a suspending mapping function.
 */
package app.schedule.state

internal object SuccessFactory : suspend (Any?) -> Result<Any?> {
    override suspend fun invoke(data: Any?): Result<Any?> {
        return Result.Data(data)
    }
}
