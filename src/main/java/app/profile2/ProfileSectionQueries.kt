package app.profile2

import app.club.model.ProfileSection

public class ProfileSectionQueries(
    driver: p.d_2,
) : m.h(driver) {
    /**
     * Removes every profile_section row, since the statement has no WHERE clause.
     */
    public suspend fun deleteAll() {
        this.a.E0(
            -1137792038,
            """
            |DELETE
            |FROM profile_section
            """.trimMargin(),
            null
        )
        t(-1137792038) { emit -> emit("profile_section") }
    }

    /**
     * INSERT OR REPLACE replaces a row that clashes on a unique key rather than failing.
     */
    public suspend fun insert(`value`: ProfileSection) {
        this.a.E0(
            -761833131,
            """
            |INSERT OR REPLACE
            |INTO profile_section (type, title, orderingIndex)
            |VALUES (?, ?, ?)
            """.trimMargin()
        ) {
            // Zero-based binds in column-list order: type, title, orderingIndex.
            bindString(0, value.type)
            bindString(1, value.title)
            a(2, value.orderingIndex)
        }
        t(-761833131) { emit -> emit("profile_section") }
    }
}
