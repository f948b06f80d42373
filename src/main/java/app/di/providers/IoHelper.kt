/*
 * Wraps streams and sockets into s_2, B_2, D_2, d_2 and e_2 objects, moves bytes between two a_2
 * instances and checks socket errors, while get() picks its reader by kind. Each socket helper
 * builds one I_2 from the socket and passes that same instance to both the inner wrapper and the
 * returned object, so the two share it.
 */
package app.di.providers

import F6.b_2
import H6.a_2
import app.analytics3.AppSetIdSource
import com.google.android.gms.internal.measurement.J4_2
import com.google.android.gms.internal.measurement.M4_2
import com.google.android.gms.internal.measurement.Q5
import com.google.android.gms.internal.measurement.R5_2
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import tm.B_2
import tm.D_2
import tm.H_2
import tm.I_2
import tm.J_2
import tm.K_2
import tm.d_2
import tm.e_2
import tm.s_2
import tm.y_2

class IoHelper(val kind: Int) : AppSetIdSource {
    /**
     * kind 2 reads through R5_2; every other value, including unexpected ones, falls through to
     * J4_2.
     */
    override fun get(): Any = when (kind) {
        2 -> (R5_2.p.get() as Q5).h()
        else -> (J4_2.p.get() as M4_2).G()
    }

    companion object {
        /** Returns a source that reads from this stream. */
        @JvmStatic
        fun InputStream.sourceFromStream(): s_2 {
            return s_2(this, K_2())
        }

        @JvmStatic
        fun H_2.bufferSource(): B_2 {
            return B_2(this)
        }
        @JvmStatic
        fun J_2.bufferSink(): D_2 {
            return D_2(this)
        }
        /** Returns a sink that writes to `socket`. */
        @JvmStatic
        @Throws(IOException::class)
        fun sink(socket: Socket): d_2 {
            val timeout = I_2(socket)
            // getOutputStream throws IOException on a closed or unconnected socket, which is why
            // the method declares it.
            val sink = y_2(socket.outputStream, timeout)
            return d_2(timeout, sink)
        }

        /** Returns a source that reads from `socket`. */
        @JvmStatic
        @Throws(IOException::class)
        fun source(socket: Socket): e_2 {
            val timeout = I_2(socket)
            val source = s_2(socket.inputStream, timeout)
            return e_2(timeout, source)
        }


        /** Returns true if `e` has a cause and its message mentions a getsockname failure. */
        @JvmStatic
        fun isGetsocknameError(e: AssertionError): Boolean {
            // The elvis operator binds tighter than &&, so a null message gives false instead of
            // null.
            return e.cause != null && e.message?.contains("getsockname failed") ?: false
        }

        @JvmStatic
        fun moveBytes(
            toBuffer: a_2,
            other: a_2,
            byteCount: Int
        ): Int {
            // n caps byteCount at other.c - other.b and is both the count passed on below and the
            // return value.
            val n = Math.min(byteCount, other.c - other.b)
            val limit = toBuffer.e
            val writePosition = toBuffer.c
            val freeBeforeLimit = limit - writePosition
            // Example: limit 100, writePosition 98, n 6, capacity 120 gives freeBeforeLimit 2 ≤ 6;
            // 120 - 100 + 2 = 22 ≥ 6, so nothing is thrown, and 98 + 6 - 100 = 4 > 0 raises the
            // limit to 120.
            if (freeBeforeLimit <= n) {
                val capacity = toBuffer.f
                if (capacity - limit + freeBeforeLimit < n) {
                    throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
                }
                // The bytes don't fit before the limit: open up the space up to the capacity.
                if (writePosition + n - limit > 0) {
                    toBuffer.e = capacity
                }
            }
            b_2.a(other.a, toBuffer.a, other.b, n, toBuffer.c)
            other.c(n)
            toBuffer.a(n)
            return n
        }

        @JvmStatic
        fun <T> arrayIterator(array: Array<T>): Iterator<T> {
            return array.iterator()
        }
    }
}
