/*
 * Dispatches on index: 0 casts the first argument to Throwable and passes it to an ErrorHandler
 * receiver. Any other index casts it to a list and hands it to the AwardsFragment receiver's
 * controller. The second argument is ignored.
 */
package feedback2

import app.error.ErrorHandler
import nl.syrirel.app.performance.awards.AwardsFragment

internal class ErrorOrAwardsReference(
    private val index: Int,
    private val receiver: Any,
) : (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (index) {
            0 -> {
                (receiver as ErrorHandler).handleError(p1 as Throwable)
                return Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val awards = p1 as List<Nothing>

                (receiver as AwardsFragment).controller.setItems(awards)

                return Unit
            }

        }
    }
}
