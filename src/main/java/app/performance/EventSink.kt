/*
 * Receives the chosen muscle details and body side, either of which may be null.
 */
package app.performance

import performance.ui.TargetedMusclesUIModel
import elroren.BodySide

interface EventSink {
    fun dispatchEvent(details: TargetedMusclesUIModel?, side: BodySide?)
}
