package session3

import ui.banner.UpdateBanner

interface SessionFactory {
    /**
     * The signature requires a non-null UpdateBanner for every id, a null one included.
     */
    fun createFor(id: String?): UpdateBanner
}
