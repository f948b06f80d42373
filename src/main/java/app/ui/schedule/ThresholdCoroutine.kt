/*
 * Opens the header on positive values and closes it on negative ones; zero leaves it as it was.
 */
package app.ui.schedule

class ThresholdCoroutine(val headerState: HeaderState) : suspend (Float) -> Unit {
    override suspend fun invoke(value: Float) {
        if (value < 0f) {
            headerState.openState.value = false
        } else if (value > 0f) {
            headerState.openState.value = true
        }
    }
}
