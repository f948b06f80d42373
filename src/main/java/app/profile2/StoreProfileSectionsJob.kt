/*
 * Rewrites the stored profile sections and then inserts every section's options. If an insert
 * throws, its trace still stops and the later steps are skipped.
 */
package app.profile2

import app.club.model.ProfileSection
import membership.user.ProfileEntity
import com.google.firebase.perf.FirebasePerformance

/**
 * Replaces the stored profile sections and inserts their options; list positions become ordering indexes.
 */
internal class StoreProfileSectionsJob(
    private val owner: PersistentUserDataStore,
    private val profiles: List<ProfileEntity>,
) {
    suspend operator fun invoke() {
        // Only section rows are deleted here; stored options are not cleared.
        owner.profileSectionQueries.deleteAll()
        val sectionsTrace = FirebasePerformance.startTrace("user_profile_sections_insert")
        try {
            // Sections keep their list order: three sections get ordering indexes 0, 1 and 2.
            profiles
                .mapIndexed { index, section ->
                    ProfileSection(
                        orderingIndex = index.toLong(),
                        type = section.section.key,
                        title = section.title
                    )
                }
                .forEach { owner.profileSectionQueries.insert(it) }
        } finally {
            sectionsTrace.stop()
        }
        val optionsTrace = FirebasePerformance.startTrace("user_profile_options_insert")
        try {
            // Option indexes restart in each section, so sections with two and three options get
            // 0, 1 and 0, 1, 2. The section key ties each option to its section.
            profiles
                .map { profile ->
                    profile.options.mapIndexed { index, option ->
                        owner.mapper.toProfileOption(index.toLong(), profile.section.key, option)
                    }
                }
                .flatten()
                .forEach { owner.profileOptionQueries.insert(it) }
        } finally {
            optionsTrace.stop()
        }
    }
}
