package app.delegate

import V7.g
import app.tracking.AccountDataSource

/**
 * Forwards every call unchanged to the delegate and adds no behavior.
 */
class DelegatingSource(
  private val delegate: DelegateSource
) : AccountDataSource {
  override fun observeLoginState(): g<Boolean> = delegate.observeLoginState()
  override suspend fun setLoginState(loggedIn: Boolean) = delegate.setLoginState(loggedIn)
  override suspend fun fetchProfile(id: String): String = delegate.fetchProfile(id)
}
