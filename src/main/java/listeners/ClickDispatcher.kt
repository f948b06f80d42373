package listeners

/**
 * A binding's click action for a view bound through a debounced click adapter: invoking it hands
 * the click to the binding's [Listener.onClick].
 */
class ClickDispatcher(private val listener: Listener) : () -> Unit {

    interface Listener {
        fun onClick()
    }

    override fun invoke() {
        listener.onClick()
    }
}
