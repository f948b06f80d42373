// Stand-in for the Beagle debug drawer's behaviour settings (com.pandulapeter.beagle), which is not
// served here.
package com.pandulapeter.beagle.common.configuration

class Behavior(val logBehavior: LogBehavior = LogBehavior()) {
    /** [maximumLogCount]: how many entries each log list keeps; older ones are dropped. */
    class LogBehavior(val maximumLogCount: Int = 20)
}
