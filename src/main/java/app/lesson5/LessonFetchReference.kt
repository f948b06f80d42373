/*
 * A zero-argument function object bound to a receiver; invoking it casts the receiver to
 * EntryStore and returns observeCount's result, with constructor arguments passed unchanged to
 * FunctionReferenceImpl.
 */
package app.lesson5

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 对 [EntryStore.observeCount] 的绑定函数引用。
 */
class LessonFetchReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        // Throws ClassCastException if the bound receiver is not an EntryStore.
        val st = receiver as EntryStore
        return st.observeCount()
    }
}
