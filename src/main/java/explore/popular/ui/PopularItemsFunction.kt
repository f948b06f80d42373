/*
 * Adapts the fragment into a one-argument callback that forwards a list of possibly null items to
 * setItems on its controller. Reading controllerLazy.value creates that controller on first
 * access.
 */
package explore.popular.ui

import kotlin.jvm.internal.p_2
import nl.syrirel.app.explore.popular.ExplorePopularTrainingsFragment
import app.zenvelor.BraviVelItem

internal class PopularItemsFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : p_2(arity, receiver, owner, name, signature, flags),
    Function1<List<BraviVelItem?>, Unit> {
    override fun invoke(p1: List<BraviVelItem?>) {
        // this -> Function1
        // receiver -> ExplorePopularTrainingsFragment
        (receiver as ExplorePopularTrainingsFragment).controllerLazy.value.setItems(p1)
    }
}
