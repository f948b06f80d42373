/*
 * A singleton function object that calls openWorkoutSeriesList on the passed ExploreMeActions and
 * returns Unit as Any?.
 */
package app.explore.me

import kotlin.jvm.internal.FunctionReferenceImpl

/** Reference to [ExploreMeActions.openWorkoutSeriesList]. */
class OpenWorkoutSeriesListRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (ExploreMeActions) -> Any? {

    override fun invoke(p0: ExploreMeActions): Any? {
        p0.openWorkoutSeriesList()
        return Unit
    }

    /**
     * INSTANCE is the one shared reference: arity one, flags zero, no bound receiver.
     */
    companion object {
        @JvmField
        val INSTANCE = OpenWorkoutSeriesListRef(
            1,
            ExploreMeActions::class.java,
            "openWorkoutSeriesList",
            "openWorkoutSeriesList()V",
            0
        )
    }
}
