package app.profile2

import app.club.model.ProfileOption

public class ProfileOptionQueries(
    driver: p.d_2,
) : m.h(driver) {
    public suspend fun insert(option: ProfileOption) {
        // INSERT OR REPLACE overwrites a row that clashes on a unique key instead of failing.
        // Which columns are unique is set by the table definition.
        this.a.E0(
            -143210957,
            """
            |INSERT OR REPLACE
            |INTO profile_option (title, section, orderingIndex, icon, type, url, isInternal)
            |VALUES (?, ?, ?, ?, ?, ?, ?)
            """.trimMargin()
        ) {
            // Bind indexes are zero-based and follow the column list order. Reordering the columns
            // means renumbering every bind below.
            bindString(0, option.title)
            bindString(1, option.section)
            a(2, option.orderingIndex)
            bindString(3, option.icon)
            bindString(4, option.type)
            bindString(5, option.url)
            a(6, option.isInternal)
        }
        // Uses the same number as the statement above and names profile_option, the only table
        // this insert writes.
        t(-143210957) { emit -> emit("profile_option") }
    }

    public inner class ProfileOptionSelectQuery<out T : Any>(
        public val section: String,
        mapper: (p.c_2) -> T,
    ) : m.d_2<T>(mapper) {
        /**
         * Rows are sorted by orderingIndex. Rows that share an index come back in no fixed order.
         */
        override fun <R> e(mapper: (p.c_2) -> p.b_2<R>): p.b_2<R> =
                this@ProfileOptionQueries.a.c0(134559862, """
        |SELECT profile_option.title, profile_option.section, profile_option.orderingIndex, profile_option.icon, profile_option.type, profile_option.url, profile_option.isInternal
        |FROM profile_option
        |WHERE section = ?
        |ORDER BY orderingIndex
        """.trimMargin(), mapper, 1) {
            bindString(0, section)
        }

        override fun toString(): String = "ProfileOption.sq:select"

        override fun f(listener: o.a_2) {
            // Listens on profile_option, the only table the select reads. Keep this list in step
            // with the FROM clause.
            this@ProfileOptionQueries.a.F(arrayOf("profile_option"),
                    listener)
        }

        override fun g(listener: m.d_2.a_2) {
            this@ProfileOptionQueries.a.u(arrayOf("profile_option"),
                    listener)
        }
    }
}
