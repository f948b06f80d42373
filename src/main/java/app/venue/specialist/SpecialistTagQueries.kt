package app.venue.specialist

class SpecialistTagQueries(serviceLocator: p.d_2) : m.h(serviceLocator) {
    suspend fun insert(
        tag: String,
        specialistId: String,
    ) {
        // id is not bound here, only tag and specialistId. A conflicting row is replaced instead
        // of failing.
        a.E0(
            -259005528,
            """
            |INSERT OR REPLACE
            |INTO specialist_tag(tag, specialistId)
            |VALUES (?, ?)
            """.trimMargin(),
        ) {
            this.bindString(0, tag)
            this.bindString(1, specialistId)
        }
        // Uses the same identifier as the insert above; keep the two in step.
        t(-259005528) { emit -> emit("specialist_tag") }
    }

    /**
     * Returns zero or more tag rows for one specialist. ActionLambda kind 0 binds specialistId in
     * the same way.
     */
    inner class SelectAllBySpecialistQuery<out T : Any> internal constructor(
        public val specialistId: String,
        mapper: TaskLambda,
    ) : m.d_2<T>(mapper) {
        public override fun <R> e(mapper: (p.c_2) -> p.b_2<R?>): p.b_2<R?> =
            this@SpecialistTagQueries.a.c0(-1350767682, """
            |SELECT specialist_tag.id, specialist_tag.tag, specialist_tag.specialistId
            |FROM specialist_tag
            |WHERE specialistId = ?
            """.trimMargin(), mapper, 1) {
            this.bindString(0, specialistId)
        }

        public override fun f(listener: o.a_2) {
            this@SpecialistTagQueries.a.F(arrayOf("specialist_tag"), listener)
        }

        public override fun g(listener: m.d_2.a_2) {
            this@SpecialistTagQueries.a.u(arrayOf("specialist_tag"), listener)
        }

        public override fun toString(): String = "SpecialistTag.sq:selectAllBySpecialist"
    }
}
