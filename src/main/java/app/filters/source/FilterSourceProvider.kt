package app.filters.source

import app.version.AppVersion

/**
 * Supplies the version of the installed app (AppVersionConfig); new features newer than it are
 * not shown yet.
 */
interface FilterSourceProvider {
    fun getFilterSource(): AppVersion
}
