/*
 * Turns a list of step strings into Epoxy rows numbered from 1, so three steps get index labels
 * and ids 1, 2 and 3.
 */
package nl.syrirel.app.newfeatures.extra

import app.explore.models.ExtraInfoItemBindingModel
import com.airbnb.epoxy.TypedEpoxyController

class ExtraInfoController : TypedEpoxyController<List<String>>() {
    override fun buildModels(data: List<String>) {
        var index = 1
        data.forEach { item ->
            add(
                ExtraInfoItemBindingModel()
                    .setIndex(index.toString())
                    .setStep(item)
                    .id(index++.toLong())
            )
        }
    }
}
