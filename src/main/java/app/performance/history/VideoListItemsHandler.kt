package app.performance.history

import kotlin.coroutines.Continuation
import nl.syrirel.app.explore.video.list.BraviVelListFragment

/**
 * Suspend callbacks for errors of the history screen and item updates of the video lesson list,
 * selected by [caseIndex].
 */
internal class VideoListItemsHandler(
    private val receiver: Any?,
    private val caseIndex: Int,
) : Function2<Any?, Continuation<kotlin.Unit>?, Any?> {
    /**
     * The continuation is never used, and both branches finish synchronously and return Unit.
     */
    override fun invoke(value: Any?, continuation: Continuation<kotlin.Unit>?): Any? {
        when (caseIndex) {
            0 -> with(receiver as HistoryViewModel) {
                handleError(value as Throwable)
                return kotlin.Unit
            }
            else -> with(receiver as BraviVelListFragment) {
                // The fragment is notified before the controller receives the new items.
                onItemsReceived()
                with(controller.value) {
                    // Only the List type is checked by this cast. The element types are not
                    // checked here.
                    setItems(value as List<Any>)
                }
                return kotlin.Unit
            }
        }
    }
}
