/*
 * A SharingStarted that always emits a single START, so sharing begins at once whatever the
 * subscriber count. The class also acts as an AppSetIdSource. toString reports
 * "SharingStarted.Eagerly" only when kind is 2 and falls back to the default otherwise. The
 * companion holds two string helpers for keys and segments.
 */
package uistate

import app.analytics3.AppSetIdSource
import com.google.android.gms.internal.measurement.f6_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName
import kotlin.reflect.KClass

class SharingStartedPolicy(
    private val kind: Int
) : SharingStarted, AppSetIdSource {
    override fun getAppSetId() = f6_2.p.get().a()

    /**
     * subscriptionCount is never read; flowOf emits START once and completes, and no STOP follows,
     * so the upstream keeps running after subscribers leave.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> {
        return flowOf(SharingCommand.START)
    }

    override fun toString(): String {
        return when(kind) {
            2 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Returns the segment between the first and the second "//", or null if there is none.
         */
        @JvmStatic
        fun segmentAfterDoubleSlash(s: String): String? = s.split("//").getOrNull(1)

        /**
         * Builds a "class:qualifier:scope" key; a missing qualifier becomes an empty part.
         */
        @JvmStatic
        fun instanceKey(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String {
            // Example: class a.Foo, a null qualifier and a scope qualifier whose toString is "S"
            // give "a.Foo::S"; the scope part comes from toString, not from its value.
            val value = qualifier?.value ?: ""
            return clazz.getFullName() + ":" + value + ":" + scopeQualifier
        }
    }
}
