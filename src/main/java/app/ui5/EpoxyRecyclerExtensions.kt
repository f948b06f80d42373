package app.ui5

import android.view.View
import com.airbnb.epoxy.EpoxyController
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView

/**
 * Sets the given Epoxy controller on this view each time it is attached to a window.
 *
 * @param controller The EpoxyController to bind
 */
fun MemorySafeEpoxyRecyclerView.bindController(controller: EpoxyController) {
	// The controller is set on every attach, including re-attaches. If the view is already
	// attached now, nothing is set until the next attach.
	this.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
		override fun onViewAttachedToWindow(view: View) {
			this@bindController.setController(controller)
		}

		override fun onViewDetachedFromWindow(view: View) {}
	})
}
