package app.pager

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Calls [onDone] when the pager targets [page], otherwise scrolls the pager on in [scope].
 */
class ScrollToPageAction(
    private val pagerState: PagerState,
    private val page: Int,
    private val onDone: () -> Unit,
    private val scope: CoroutineScope,
): () -> Unit {
    override fun invoke() {
        // On the target page the action finishes; elsewhere each call moves one page on from
        // currentPage.
        if (pagerState.targetPage == page) {
            onDone()
        } else {
            // animateScrollToPage suspends, so it runs in scope; cancelling scope stops the
            // animation.
            scope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }
}
