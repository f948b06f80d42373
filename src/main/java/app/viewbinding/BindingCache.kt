/*
 * Caches binders by ViewBinding class, so repeated requests reuse one reflective method lookup.
 */
package app.viewbinding

import androidx.annotation.RestrictTo
import androidx.viewbinding.ViewBinding

object BindingCache {

  private val cache = mutableMapOf<Class<*>, BindViewBinding<*>>()

  /**
   * A class lacking bind(View) throws from getMethod and is not cached.
   */
  @Suppress("UNCHECKED_CAST")
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  fun getOrCreate(viewBindingClass: Class<*>) =
    cache.getOrPut(viewBindingClass) { BindViewBinding(viewBindingClass as Class<ViewBinding>) }
}
