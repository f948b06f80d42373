package nl.syrirel.app.generic.view.recyclerview.controllers

import app.livedata.UiState
import com.airbnb.epoxy.EpoxyController

/**
 * Epoxy controller over a list of items and the screen's [UiState]. Each setter keeps the other
 * value and rebuilds: the loading and error states build their own views, any other state builds
 * the items. A screen may also ask for a build of what it holds (requestModelBuild), as before
 * any data arrives.
 */
abstract class StatefulTyped2EpoxyController<T>(initialItems: T?) : EpoxyController() {

    var items: T? = initialItems
        private set

    var state: UiState = UiState.IdleState
        private set

    fun setData(items: T?) {
        this.items = items
        requestModelBuild()
    }

    fun setState(state: UiState) {
        this.state = state
        requestModelBuild()
    }

    final override fun buildModels() {
        when (val state = state) {
            is UiState.LoadingState -> buildLoadingView()
            is UiState.ErrorState -> buildErrorView(state)
            else -> buildNormalView(items)
        }
    }

    abstract fun buildNormalView(data: T?)

    abstract fun buildLoadingView()

    abstract fun buildErrorView(errorState: UiState.ErrorState)
}
