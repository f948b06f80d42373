/*
 * Forwards flag observation and writes unchanged to the wrapped source, exposing it as the
 * feedback flag source.
 */
package app.flag2

import flags.Flag
import feedback.source.FlagSource as FeedbackFlagSource
import kotlinx.coroutines.flow.Flow

class FlagRepository(val source: FlagSource) : FeedbackFlagSource {

    override fun observeFlag(flag: Flag): Flow<Boolean?> = source.observeFlag(flag)

    override suspend fun setFlag(flag: Flag, value: Boolean) = source.setFlag(flag, value)
}
