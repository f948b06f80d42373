/*
 * Callback that ignores its argument and always returns null.
 */
package app.common.actions

object NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        return null
    }
}
