/*
 * A singleton function object that calls openJaldaNiaProgramOverview on the given ExploreMeActions
 * and returns Unit.
 */
package app.explore.me

import kotlin.jvm.internal.FunctionReferenceImpl

/** Reference to [ExploreMeActions.openJaldaNiaProgramOverview]. */
class OpenJaldaNiaProgramOverviewRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (ExploreMeActions) -> Any? {

    override fun invoke(p0: ExploreMeActions): Any? {
        p0.openJaldaNiaProgramOverview()
        return Unit
    }

    /**
     * INSTANCE is a one-argument reference with no bound receiver, named and signed after the
     * called method.
     */
    companion object {
        @JvmField
        val INSTANCE = OpenJaldaNiaProgramOverviewRef(
            1,
            ExploreMeActions::class.java,
            "openJaldaNiaProgramOverview",
            "openJaldaNiaProgramOverview()V",
            0
        )
    }
}
