package flow.util

import m8.c_2
import q8.l0_2

// Wraps this in l0_2 unless its a().b() flag is already set.
fun <T> c_2<T>.ensureSafe(): c_2<T> = when (this.a().b()) {
    // Already flagged, so it is returned as is, without another wrapper.
    true -> this
    false -> l0_2(this)
}
