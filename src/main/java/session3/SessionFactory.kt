package session3

import ui.banner.UpdateBanner

interface SessionFactory {
    /**
     * The signature requires a non-null UpdateBanner for every id.
     */
    fun createFor(id: String): UpdateBanner
}
