/*
 * Sends a session event by casting the held provider, getting an object from it, and calling it
 * with a fixed name, a json marker and this class's encoder, then passing the wrapped event.
 */
package session2

import J3.b_2
import m4.v_2
import Y0.a_2
import Y0.c_2
import Y0.e_2
import Y0.i

class SessionEventSender(private val provider: Any) {
    fun send(
        event: v_2,
    ) {
        // If provider is not of the cast type, send throws ClassCastException, and the lookup is
        // repeated on every call.
        val ss = provider as b_2<*>
        val api = ss.get() as i
        api.a(
            "FIREBASE_APPQUALITY_SESSION",
            c_2("json"),
            this::encode,
        )
            .a(a_2(null, event, e_2.DEFAULT, null))
    }

    // Serializes an event into the payload bytes handed to the transport.
    private fun encode(event: v_2): ByteArray = event.toString().toByteArray(Charsets.UTF_8)
}
