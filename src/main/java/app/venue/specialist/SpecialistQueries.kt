package app.venue.specialist

import app.club.model.Specialist
import app.mapping.CursorLambda

class SpecialistQueries(serviceLocator: p.d_2) : m.h(serviceLocator) {
    suspend fun deleteAll() {
        a.E0(
            400298703,
            """
            |DELETE
            |FROM specialist
            """.trimMargin(),
            null,
        )
        // Passes the same identifier as the DELETE above and names the specialist table; keep the
        // number equal to the statement's when changing either.
        t(400298703) { emit -> emit("specialist") }
    }

    /**
     * With INSERT OR REPLACE, a row that conflicts with an existing one replaces it instead of
     * failing, so inserting the same specialist twice leaves one row.
     */
    suspend fun insert(specialist: Specialist) {
        a.E0(
            432234112,
            """
            |INSERT OR REPLACE
            |INTO specialist (id, name, role, imageUrl, quote, info, venueId)
            |VALUES (?, ?, ?, ?, ?, ?, ?)
            """.trimMargin(),
        ) {
            // Bind indexes start at 0 and follow the column list order, id at 0 through venueId at
            // 6.
            this.bindString(0, specialist.id)
            this.bindString(1, specialist.name)
            this.bindString(2, specialist.role)
            this.bindString(3, specialist.imageUrl)
            this.bindString(4, specialist.quote)
            this.bindString(5, specialist.info)
            this.bindString(6, specialist.venueId)
        }
        t(432234112) { emit -> emit("specialist") }
    }

    /**
     * Matches every specialist of one venue, so the result may hold zero, one or many rows.
     */
    inner class SelectByVenueIdQuery<out T : Any> internal constructor(
        public val venueId: String,
        mapper: SpecialistMapper,
    ) : m.d_2<T>(mapper) {
        public override fun <R> e(mapper: (p.c_2) -> p.b_2<R?>): p.b_2<R?> =
            this@SpecialistQueries.a.c0(1806850576, """
            |SELECT specialist.id, specialist.name, specialist.role, specialist.imageUrl, specialist.quote, specialist.info, specialist.venueId
            |FROM specialist
            |WHERE venueId = ?
            """.trimMargin(), mapper, 1) {
            this.bindString(0, venueId)
        }

        /**
         * Both listener methods use the table name "specialist", the same name deleteAll and
         * insert pass to t.
         */
        public override fun f(listener: o.a_2) {
            this@SpecialistQueries.a.F(arrayOf("specialist"), listener)
        }

        public override fun g(listener: m.d_2.a_2) {
            this@SpecialistQueries.a.u(arrayOf("specialist"), listener)
        }

        public override fun toString(): String = "Specialist.sq:selectByVenueId"
    }

    /**
     * LIMIT 1 caps the result at one row even if several rows share the id. An unknown id gives no
     * row.
     */
    inner class SelectByIdQuery<out T : Any> internal constructor(
        public val specialistId: String,
        mapper: CursorLambda,
    ) : m.d_2<T>(mapper) {
        public override fun <R> e(mapper: (p.c_2) -> p.b_2<R?>): p.b_2<R?> =
            this@SpecialistQueries.a.c0(710004931, """
            |SELECT specialist.id, specialist.name, specialist.role, specialist.imageUrl, specialist.quote, specialist.info, specialist.venueId
            |FROM specialist
            |WHERE id = ?
            |LIMIT 1
            """.trimMargin(), mapper, 1) {
            this.bindString(0, specialistId)
        }

        public override fun f(listener: o.a_2) {
            this@SpecialistQueries.a.F(arrayOf("specialist"), listener)
        }

        public override fun g(listener: m.d_2.a_2) {
            this@SpecialistQueries.a.u(arrayOf("specialist"), listener)
        }

        public override fun toString(): String = "Specialist.sq:select"
    }
}
