/*
 * Wraps a bound reference as a one-argument function: invoke casts its receiver to
 * ExplorePopularTrainingsController and asks it whether the argument, converted to Int, is a
 * header position.
 */
package explore.popular.ui

import kotlin.jvm.internal.p_2
import nl.syrirel.app.explore.popular.ExplorePopularTrainingsController

class IsHeaderFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : p_2(arity, receiver, owner, name, signature, flags), Function1<Any?, Boolean?> {

    override fun invoke(p1: Any?): Boolean {
        // this -> Function1
        // receiver -> ExplorePopularTrainingsController
        return (receiver as ExplorePopularTrainingsController).isHeader((p1 as Number).toInt())
    }
}
