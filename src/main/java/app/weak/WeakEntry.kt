package app.weak

import java.lang.ref.WeakReference

/** Holds [referent] weakly, so being registered somewhere does not keep it alive. */
class WeakEntry<T : Any>(referent: T) {
    val reference: WeakReference<T> = WeakReference(referent)
}
