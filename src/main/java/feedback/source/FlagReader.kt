/*
 * Exposes flag observation by forwarding each call straight to FlagSource.
 */
package feedback.source

import flags.Flag
import kotlinx.coroutines.flow.Flow

class FlagReader(
    val flagSource: FlagSource,
) {
    fun observeFlag(flag: Flag): Flow<Boolean?> =
        flagSource.observeFlag(flag)
}
