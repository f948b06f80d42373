/*
 * Holds one shared alertStateFlow, built through TraceLogUtils.createUnsafeLazy from
 * AgeComposablesKt(1).
 */
package app.alert.email

import app.ui.compose.AgeComposablesKt
import util.trace.TraceLogUtils

public object FullscreenAlertState {
    val alertStateFlow = TraceLogUtils.createUnsafeLazy(AgeComposablesKt(1))
}
