package nl.syrirel.app.performance.overview

import kotlin.jvm.internal.p_2
import app.profile.ProfileIconViewModel

// Bound callable reference: calls onIconClicked on the bound view model.
class DispatchReceiverAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : p_2(arity, receiver, owner, name, signature, flags), () -> Unit
{
    // A receiver that is not a ProfileIconViewModel fails here with a ClassCastException.
    override fun invoke() {
        (receiver as ProfileIconViewModel).onIconClicked()
    }
}
