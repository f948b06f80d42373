/*
 * Holds the suspended state of KotlinxSerializationJsonExtensions.serialize between resumptions,
 * with label recording where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization

import io.ktor.utils.io.q_2
import java.nio.charset.Charset

internal class SerializeContinuation<T>(
    val extensions: KotlinxSerializationJsonExtensions,
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: Any? = null
    var data: Any? = null
    var body: Any? = null
    var source: Any? = null
    var charset: Charset? = null
    var channel: q_2? = null
    var serializer: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit on label flags this call as a resumption, so serialize is
        // re-entered with null arguments and this continuation.
        label = label or Int.MIN_VALUE
        return KotlinxSerializationJsonExtensions.serialize(extensions, null, null, null, null, this)
    }
}
