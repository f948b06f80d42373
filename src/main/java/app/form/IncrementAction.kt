/*
 * Sends the captured value plus one to onValueChange: 5 sends 6, and Int.MAX_VALUE wraps to
 * Int.MIN_VALUE.
 */
package app.form

@Suppress("unused")
class IncrementAction(
    val onValueChange: Function1<Int, Unit>,
    val value: Int
) : Function0<Unit>  {

    override fun invoke() {
        onValueChange(value + 1)}


}
