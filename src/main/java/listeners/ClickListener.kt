package listeners

import android.view.View

/**
 * A binding's click listener for one bound view: hands each click to the binding's
 * [Listener.onClick] together with the id the binding gave this view, so one binding can tell
 * its clickable views apart.
 */
class ClickListener(
    private val listener: Listener,
    private val sourceId: Int,
) : View.OnClickListener {

    interface Listener {
        fun onClick(sourceId: Int, view: View)
    }

    override fun onClick(view: View) {
        listener.onClick(sourceId, view)
    }
}
