package app.performance.history

import androidx.compose.runtime.State
import app.link.MainArgs
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.asStateFlow
import nl.syrirel.app.explore.filter.TrainingFilterController
import nl.syrirel.app.explore.video.list.BraviVelListController
import nl.syrirel.app.explore.video.list.BraviVelListFragment
import nl.syrirel.app.main.MainActivity
import nl.syrirel.app.user.alert.FullscreenEmailAlertActivity
import org.koin.core.parameter.parametersOf

/**
 * Value factories for several screens; [caseIndex] selects which one [invoke] builds
 * from the [captured] owner.
 */
internal class ScreenInvoker(
    private val captured: Any?,
    private val caseIndex: Int,
) : () -> Any? {
    /**
     * The caseIndex and the captured owner must match. A mismatched pair throws
     * ClassCastException, and any index other than 0 to 3 takes the BraviVelListFragment
     * branch.
     */
    override fun invoke(): Any? {
        val receiver = captured
        return when (caseIndex) {
            0 -> with(receiver as HistoryViewModel) {
                listState.asStateFlow()
            }
            1 -> with(receiver as State<*>) {
                val remainder = (value as Number).toFloat()
                // toInt truncates toward zero, so 2.25 gives two full 360 entries.
                val total = remainder.toInt()
                // One full circle per whole unit, followed by the sweep of the fractional part
                val frac = Math.abs(total - remainder) * 360f
                // For a whole value above 1, such as 3.0, a 1-degree sweep is appended, giving
                // [360, 360, 360, 1]. For 1.0 the extra stays 0, giving [360, 0].
                val extra = if (frac == 0f && total > 1) 1f else frac
                (ArrayList<Float>(total).apply { repeat(total) { add(360f) } } + extra).toPersistentList()
            }
            2 -> with(receiver as MainActivity) {
                parametersOf(
                    MainArgs(
                        deeplink = intent?.getStringExtra("deeplink"),
                        encodedDeeplink = intent.data?.toString(),
                    ),
                )
            }
            3 -> with(receiver as FullscreenEmailAlertActivity) {
                // This is false when the extras are missing, when the key is absent, or when it
                // holds false.
                intent.extras?.getBoolean("KeyRequired") == true
            }
            else -> with(receiver as BraviVelListFragment) {
                BraviVelListController(
                    filterHandler = lessonViewModel::onFilterButtonClicked,
                    listFactory = listFactory.value as TrainingFilterController,
                    lessonHandler = lessonViewModel::onBraviVelClicked,
                    likeHandler = lessonViewModel::onBraviVelLikeClicked,
                    retryHandler = lessonViewModel::onRetryClicked,
                )
            }
        }
    }
}
