/*
 * Callable reference that finishes its UserProfileSettingsActivity receiver and returns Unit. A
 * receiver of any other type fails with ClassCastException when invoked.
 */
package app.feature.callbacks

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.syrirel.app.user.settings.UserProfileSettingsActivity

class FinishActivityAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        (receiver as UserProfileSettingsActivity).finish()
        return Unit
    }
}
