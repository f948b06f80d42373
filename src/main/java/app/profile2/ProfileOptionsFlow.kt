/*
 * Turns each list of profile options from the source flow into one ProfileEntity with the given
 * title, with one button per option in list order. Lists that cannot be matched to a section are
 * dropped without emitting anything.
 */
package app.profile2

import app.club.model.ProfileOption
import app.database.toBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import membership.user.Button2
import membership.user.OptionType
import membership.user.ProfileEntity

internal class ProfileOptionsFlow(
    private val source: Flow<Any?>,
    private val owner: PersistentUserDataStore,
    private val title: String,
) : Flow<ProfileEntity> {
    override suspend fun collect(collector: FlowCollector<ProfileEntity>) =
        source.collect(OptionsCollector(collector, owner, title))

    private class OptionsCollector(
        private val collector: FlowCollector<ProfileEntity>,
        private val owner: PersistentUserDataStore,
        private val title: String,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            @Suppress("UNCHECKED_CAST")
            val options = value as List<ProfileOption>
            // An empty list, a null section on the first row, or a key that matches no Section all
            // yield null. Only the first row's section is checked.
            val entity = options.firstOrNull()?.let { row ->
                val sectionKey = row.section ?: return@let null
                val sectionType = ProfileEntity.Section.values().find { it.key == sectionKey }
                    ?: return@let null
                val ui = options.map { option ->
                    val icon = option.icon
                    // A non-null type becomes an Action through OptionType.valueOf, which throws
                    // IllegalArgumentException when no constant has that name.
                    when (val type = option.type) {
                        // An option without a type must carry both url and isInternal. If either
                        // is missing, the exception ends the collection.
                        null -> {
                            val url = option.url
                            val internal = option.isInternal
                            if (url != null && internal != null) Button2.Link(option.title, icon, url, internal.toBoolean())
                            else throw IllegalArgumentException("Profile option type unknown!")
                        }
                        else -> Button2.Action(option.title, icon, OptionType.valueOf(type))
                    }
                }
                ProfileEntity(title, ui, sectionType)
            }
            entity?.let { collector.emit(it) }
        }
    }
}
