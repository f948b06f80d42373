/*
 * Resolves the same instance on every call, creating it through the parent factory on first use
 * and caching it.
 */
package app.di2

import Om.a_2

class SingleInstanceFactory2<T>(
  beanDefinition: a_2<T>,
) : SingleInstanceFactory<T>(beanDefinition) {

  // Contains a single instance
  var instance: T? = null

  override fun create(context: InstanceContext): T {
    return instance ?: super.create(context)
  }

  override fun resolve(p: InstanceContext): T {
    synchronized(this) {
      // Checked inside the lock, so concurrent first calls create only one instance.
      if (instance == null) {
        instance = create(p)
      }
    }
    return instance ?: error("Single instance created couldn't return value")
  }
}
