/*
 * Keeps an integer count per CounterFlag in the "flags" SharedPreferences file and mirrors each
 * count into a ValueCache, whose flows observers collect. Observing reads the stored count into
 * the cache when collection starts, load refreshes the cache from disk, and save updates the cache
 * before writing to disk.
 */
package app.flag3

import android.content.Context
import androidx.core.content.edit
import app.cache.ValueCache
import flags.CounterFlag
import app.flag2.CounterStore
import app.flow.FlowHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

internal class PrefsCounterFlagDataStore(
    private val context: Context,
    flowHolder: FlowHolder,
) : CounterStore {

    /**
     * The preferences file is opened only on first use, not when the store is built.
     */
    private val flagPrefs by lazy {
        context.getSharedPreferences("flags", Context.MODE_PRIVATE)
    }
    private val cache = ValueCache<CounterFlag, Int>(flowHolder.scope)

    /**
     * A cache entry with no value yet is shown to observers as 0, the same default used when
     * reading from disk.
     */
    override fun observe(flag: CounterFlag): Flow<Int> =
        cache[flag]
            .onStart {
                // Seed the cache with the stored value before collecting
                cache[flag] = flagPrefs.getInt(flag.keyName, 0)
            }
            .mapLatest { it ?: 0 }

    /**
     * Pushing the read count into the cache also updates any observers of this flag.
     */
    override suspend fun load(flag: CounterFlag): Int =
        flagPrefs.getInt(flag.keyName, 0).also { cache[flag] = it }

    override suspend fun save(flag: CounterFlag, count: Int) {
        cache[flag] = count
        // With commit = true the edit is written synchronously, so the count is on disk when save
        // returns.
        flagPrefs.edit(commit = true) { putInt(flag.keyName, count) }
    }

    private companion object {
        const val KeySeenMyClubTooltip = "KeySeenMyClubTooltip"
        const val KeySeenPreviousLessonsTooltip = "KeySeenPreviousLessonsTooltip"

        /**
         * The when has no else branch, so adding a CounterFlag fails to compile until it is given
         * a key here.
         */
        val CounterFlag.keyName: String
            get() = when (this) {
                CounterFlag.SeenMyClubTooltip -> KeySeenMyClubTooltip
                CounterFlag.SeenPreviousLessonsTooltip -> KeySeenPreviousLessonsTooltip
            }
    }
}
