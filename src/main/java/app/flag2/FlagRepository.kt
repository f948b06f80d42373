package app.flag2

import app.flag.Flag
import feedback.source.FeedbackFlagSource
import kotlinx.coroutines.flow.Flow

/**
 * Forwards every call unchanged to source, adding no caching or checks.
 */
class FlagRepository(val source: FlagSource) : FeedbackFlagSource {

    override fun observeFlag(flag: Flag): Flow<Boolean> = source.observeFlag(flag)

    override suspend fun setFlag(flag: Flag, value: Boolean) = source.setFlag(flag, value)
}
