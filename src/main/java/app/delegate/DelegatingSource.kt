/*
 * Implements AccountDataSource by forwarding every member unchanged to a DelegateSource.
 */
package app.delegate

import kotlinx.coroutines.flow.Flow
import app.tracking.AccountDataSource

class DelegatingSource(
  private val delegate: DelegateSource
) : AccountDataSource {
  /**
   * This re-reads the delegate's flow on each access, without caching it.
   */
  override val loginState: Flow<Boolean> get() = delegate.loginState
  override suspend fun setLoginState(loggedIn: Boolean) = delegate.setLoginState(loggedIn)
  override suspend fun fetchProfile(id: String) = delegate.fetchProfile(id)
}
