/*
 * Marker interface that extends AccountDataSource and adds no members.
 */
package app.delegate

import app.tracking.AccountDataSource

interface DelegateSource : AccountDataSource
