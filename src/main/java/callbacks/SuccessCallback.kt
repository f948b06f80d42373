/*
 * Implements e_2's success hook by passing the result unchanged to the wrapped function.
 */
package callbacks

import o2.e_2

class SuccessCallback(
    @JvmField val callback: (Any?) -> Unit,
) : e_2 {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
