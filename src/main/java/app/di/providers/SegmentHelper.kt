/*
 * Walks chains of a_2 nodes linked through h(), where h() returning null ends the chain, either to
 * find the last node or to sum c - b over every node. get() reads through a5_2 for kind 2 and
 * through z5_2 otherwise.
 */
package app.di.providers

import I6.a_2
import app.analytics3.AppSetIdSource
import com.google.android.gms.internal.measurement.C5_2
import com.google.android.gms.internal.measurement.Z4_2
import com.google.android.gms.internal.measurement.a5_2
import com.google.android.gms.internal.measurement.z5_2

class SegmentHelper(val kind: Int) : AppSetIdSource {

    override fun get(): Any = when (kind) {
        2 -> (a5_2.p.get() as Z4_2).b()
        else -> (z5_2.p.get() as C5_2).b()
    }

    companion object {
        @JvmStatic
        fun a_2.findTail(): a_2 {
            var tail = this
            while (true) {
                tail = tail.h() ?: return tail
            }
        }

        @JvmStatic
        fun a_2.totalSize(): Long {
            var result = 0L
            var s: a_2? = this
            // The do-while counts the receiver even when it has no successor; for example, nodes
            // with c - b of 5 and 3 give 8.
            do {
                result += (s!!.c - s.b).toLong()
                s = s.h()
            } while (s != null)
            return result
        }
    }
}
