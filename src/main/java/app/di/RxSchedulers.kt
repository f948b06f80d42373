/*
 * Bundles Koin and scheduling helpers: an Int measurement flag supplier, the application lookup
 * for a component, extensions that pair a source with the scheduler in N6.a_2.a, and a module
 * loader.
 */
package app.di

import W6.j
import W6.n_2
import b7.i
import b7.k
import android.content.ComponentCallbacks
import com.google.android.gms.internal.measurement.J4_2
import com.google.android.gms.internal.measurement.M4_2
import app.analytics3.d0_2

/**
 * Supplies the measurement flag value read from [J4_2] as an `Int`.
 */
class MeasurementIntFlagSupplier : d0_2 {
  override fun a(): Any? = (J4_2.p.get() as M4_2).F().toInt()
}

/**
 * Components other than Mm.a_2 need the shared holder set, or this throws IllegalStateException.
 */
val ComponentCallbacks.koinApplication: Lm.a_2
    get() = if (this is Mm.a_2) c()
    else Nm.a_2.b
        ?: error("KoinApplication has not been started")

/**
 * A null scheduler throws NullPointerException here instead of building the wrapper.
 */
fun <T> n_2<T>.scheduleObservableRequest(): j<T> =
  when (val scheduler = N6.a_2.a) {
    null -> throw NullPointerException("scheduler == null")
    else -> j(this, scheduler)
  }

fun <T> k<T>.scheduleSingleRequest(): i<T> =
  when (val scheduler = N6.a_2.a) {
    null -> throw NullPointerException("scheduler == null")
    else -> i(this, scheduler)
  }

fun loadModule(module: org.koin.core.module.Module) {
  Nm.a_2.a.a(module, false)
}
