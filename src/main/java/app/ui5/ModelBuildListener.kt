/*
 * Runs a callback for one Epoxy model build only: it detaches itself from the controller before
 * passing on the diff result, so later builds skip it.
 */
package app.ui5

import app.ui.button.CallbackDispatcher
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener
import nl.syrirel.app.explore.me.ExploreMeController

class ModelBuildListener(
    private val controller: ExploreMeController,
    private val onBuilt: CallbackDispatcher
) : OnModelBuildFinishedListener {
    override fun onModelBuildFinished(result: DiffResult) {
        controller.removeModelBuildListener(this)
        onBuilt.invoke(result)
    }
}
