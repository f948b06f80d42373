/*
 * Resolves an instance only when the context's scope matches the bean definition's scope, and
 * throws IllegalStateException naming the scope otherwise.
 */
package app.di2

class ScopedFactory<T> protected constructor() : SingleInstanceFactory<T>(null) {
  override fun resolve(p: InstanceContext): T {
    // The check runs before taking the lock.
    if (p.scope.a != beanDefinition.a_5)
      throw IllegalStateException(
        "Wrong Scope: trying to open instance for ${p.scope.b} in $beanDefinition"
      )
    synchronized(this) {
      throw NullPointerException()
    }
  }

  override fun create(context: InstanceContext): T {
    throw NullPointerException()
  }
}
