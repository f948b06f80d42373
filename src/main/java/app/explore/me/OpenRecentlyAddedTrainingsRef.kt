/*
 * A singleton function object that calls openRecentlyAddedTrainings on the given ExploreMeActions.
 * Unlike its siblings, its invoke is typed to return Unit.
 */
package app.explore.me

import kotlin.jvm.internal.FunctionReferenceImpl

/** Reference to [ExploreMeActions.openRecentlyAddedTrainings]. */
class OpenRecentlyAddedTrainingsRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (ExploreMeActions) -> Unit {

    override fun invoke(p0: ExploreMeActions) {
        p0.openRecentlyAddedTrainings()
    }

    /**
     * The shared instance has arity one, flags zero and no bound receiver.
     */
    companion object {
        @JvmField
        val INSTANCE = OpenRecentlyAddedTrainingsRef(
            1,
            ExploreMeActions::class.java,
            "openRecentlyAddedTrainings",
            "openRecentlyAddedTrainings()V",
            0
        )
    }
}
