package app.config

import app.version.AppVersion
import app.filters.source.FilterSourceProvider

class AppVersionConfig(

) : FilterSourceProvider {
    /**
     * Each call parses the same version string of this build.
     */
    override fun getFilterSource(): AppVersion {
        return AppVersion.parse("6.12.0")
    }
}
