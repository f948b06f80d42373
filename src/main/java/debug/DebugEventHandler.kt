/*
 * Handles an argument by kind: kind 0 shows a fixed snackbar, kind 1 does nothing, and other kinds
 * look up a value for an H7.d_2.
 */
package debug

class DebugEventHandler(val kind: Int) : (Any) -> Any? {
    override fun invoke(argument: Any): Any? {
        return when (kind) {
            0 -> {
                (argument as ActionSink).showSnackbar("A normal Snackbar message")
                Unit
            }

            1 -> Unit

            else -> {
                val kClass = argument as H7.d_2<*>
                // The first lookup wins, and only when it is null and V_2.g holds is m8.e_2 used;
                // otherwise the result is null.
                app.analytics3.H_2.d(kClass) ?: if (app.analytics3.V_2.g(kClass)) m8.e_2(kClass) else null
            }
        }
    }

}
