package app.config

import U5.b_2
import U5.c_2
import app.filters.source.FilterSourceProvider

class AppVersionConfig(

) : FilterSourceProvider {
    /**
     * Each call goes through b_2.d with the same fixed version string and flag.
     */
    override fun getFilterSource(): c_2 {
        return b_2.d("6.12.0", true)
    }
}
