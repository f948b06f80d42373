/*
 * Restart lambda that re-runs a composable with the arguments stored at construction. A capture of
 * 0 re-enters RemoteImage with payload as the URL, and any other capture value re-enters BarChart
 * with payload as its data.
 */
package app.agepicker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.chart2.BarChart

public class ImageUpdateAction(
    public val payload: Any,
    public val modifier: Modifier,
    public val `$changed`: Int,
    public val `$default`: Int,
    public val capture: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Payload is cast to match the chosen branch, so a capture and payload that do not match
        // throw ClassCastException. The incoming changed argument is not used.
        when (capture) {
            0 -> RemoteImage(
                imageUrl = payload as String,
                modifier = this@ImageUpdateAction.modifier,
                `$composer` = composer,
                `$changed` = updateChangedFlags(`$changed` or 0x1),
                `$default` = `$default`
            )
            else -> BarChart(
                data = payload as M7.b_2<*>,
                modifier = this@ImageUpdateAction.modifier,
                `$composer` = composer,
                `$changed` = updateChangedFlags(`$changed` or 0x1),
                `$default` = `$default`
            )
        }
    }
}
