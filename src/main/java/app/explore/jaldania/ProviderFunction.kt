/*
 * Defers one of two calls until invoked. Type 0 passes arg1 and arg2 to
 * JaldaNiaDetailsController.onVideoClick. Any other type passes arg1 as a String, and arg2 wrapped
 * in a CapturedAction, to o8.i.c.
 */
package app.explore.jaldania

import app.explore.video.CapturedAction
import app.zenvelor.BraviVelItem
import nl.syrirel.app.explore.jaldania.details.JaldaNiaDetailsController

class ProviderFunction(private val functionType: Int, private val arg1: Any?, private val arg2: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when (functionType) {
            0 -> JaldaNiaDetailsController.onVideoClick(arg1 as JaldaNiaDetailsController, arg2 as BraviVelItem.BraviVelUIModel)
            else -> o8.i.c(arg1 as String,
                o8.c_2.b_2.a,
                emptyArray<o8.e_2>(),
               CapturedAction( arg2 as m8.f_2,4)
            )
        }
    }
}
