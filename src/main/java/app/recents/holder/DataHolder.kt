/*
 * Holds a FilterSourceProvider and exposes it as dataSource.
 */
package app.recents.holder

import app.filters.source.FilterSourceProvider

class DataHolder(
    val dataSource: FilterSourceProvider
) {
}
