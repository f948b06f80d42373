/*
 * Picks one of three string resources by comparing the pager's target page with this page, giving
 * selected, active or inactive text.
 */
package app.pager

import androidx.compose.foundation.pager.PagerState
import nl.syrirel.R

/**
 * Resolves the page button title resource for the pager's target page.
 */

class PageTitleResolver(
    private val pagerState: PagerState,
    private val page: Int,
    private val selected: Boolean
): () -> Int {
    override fun invoke(): Int {
        // The selected flag only counts when this page is also the target, so a selected page that
        // is not the target still gets the inactive text.
        val result = if (pagerState.targetPage == page && selected) {
            R.string.pager_page_action_selected
        } else if (pagerState.targetPage == page) {
            R.string.pager_page_action_active
        } else {
            R.string.pager_page_action_inactive
        }

        return result
    }
}
