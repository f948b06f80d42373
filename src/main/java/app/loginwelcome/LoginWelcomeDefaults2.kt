/*
 * Declares four top-level style values whose getters delegate to TraceLogUtils.createUnsafeLazy,
 * each given a block that constructs one style.
 */
package app.loginwelcome

import app.chart.WelcomeStyleA
import util.trace.TraceLogUtils

val welcomeStyleA by TraceLogUtils.createUnsafeLazy {
    WelcomeStyleA()
}

val welcomeStyleB by TraceLogUtils.createUnsafeLazy {
    WelcomeStyleB()
}

val welcomeStyleC by TraceLogUtils.createUnsafeLazy {
    WelcomeStyleC()
}

val welcomeStyleD by TraceLogUtils.createUnsafeLazy {
    WelcomeStyleD()
}
