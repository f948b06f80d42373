package app.di2

import Om.a_2

/**
 * Creates a new instance on every resolution.
 */
class FactoryDefinition<T> (
  beanDefinition: a_2<T>,
) : SingleInstanceFactory<T>(beanDefinition) {

  /**
   * No caching or locking here; every call goes straight to create.
   */
  override fun resolve(p: InstanceContext): T {
    return create(p)
  }
}
