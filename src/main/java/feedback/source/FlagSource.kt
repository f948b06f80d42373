/*
 * Contract for observing a flag, possibly null, and writing its value.
 */
package feedback.source

import flags.Flag
import kotlinx.coroutines.flow.Flow

interface FlagSource {
    fun observeFlag(flag: Flag): Flow<Boolean?>
    suspend fun setFlag(flag: Flag, value: Boolean)
}
