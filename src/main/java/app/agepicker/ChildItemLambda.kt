/*
 * Ignores its Boolean argument and reports the stored child index and option to onChildAge.
 */
package app.agepicker

import app.childage.ChildAge
import kotlin.jvm.functions.Function1

class ChildItemLambda(
        val onChildAge: (Int, ChildAge.OptionItem) -> Unit,
        val childIndex: Int,
        val item: ChildAge.OptionItem,
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        onChildAge.invoke(childIndex, item)
    }
}
