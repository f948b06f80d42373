/*
 * Collects small DI and resource helpers: a measurement flag supplier switched by variant, a
 * lookup of the scope for an Android component, and a reader for system dimension resources.
 */
package app.di

import org.koin.core.scope.Scope
import android.content.ComponentCallbacks
import android.content.res.Resources
import com.google.android.gms.internal.measurement.J4_2
import com.google.android.gms.internal.measurement.M4_2
import com.google.android.gms.internal.measurement.c6_2
import com.google.android.gms.internal.measurement.d6_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.M0_2
import app.analytics3.d0_2

/**
 * Supplies a measurement flag value: [variant] 3 reads from [J4_2], any other value from [d6_2].
 */
class MeasurementFlagSupplier(@JvmField val variant: Int) : M0_2, d0_2 {
  override fun a(): Any? = when (variant) {
    3 -> (J4_2.p.get() as M4_2).a()
    else -> (d6_2.p.get() as c6_2).b()
  }
}

/**
 * Three component types supply the scope themselves; any other uses the shared holder and throws
 * IllegalStateException while it is still null.
 */
fun ComponentCallbacks.getKoinScope(): c_2 {
  return when (this) {
    is Dm.a_2 -> a()
    is Mm.b_2 -> a()
    is Mm.a_2 -> c().a.d
    else -> {
      val koinApplication = Nm.a_2.b
      checkNotNull(koinApplication) {
        "KoinApplication has not been started"
      }
      koinApplication.a.d
    }
  }
}

fun Resources.getDimensionPixelSizeFromSystemRes(name: String): Int {
  // An identifier of 0 means not found, so the result becomes 0 and no lookup is attempted.
  return getIdentifier(name, "dimen", "android")
    .takeIf { it > 0 }
    ?.let {
      getDimensionPixelSize(it)
    } ?: 0
}
