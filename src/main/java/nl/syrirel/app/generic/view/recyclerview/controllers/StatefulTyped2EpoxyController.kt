package nl.syrirel.app.generic.view.recyclerview.controllers

import app.livedata.UiState
import com.airbnb.epoxy.Typed2EpoxyController

/**
 * Epoxy controller over a list of items and the screen's [UiState]. Each setter keeps the other
 * value and rebuilds: the loading and error states build their own views, any other state builds
 * the items.
 */
abstract class StatefulTyped2EpoxyController<T>(initialItems: T?) : Typed2EpoxyController<T?, UiState>() {

    var items: T? = initialItems
        private set

    var state: UiState = UiState.IdleState
        private set

    fun setData(items: T?) {
        this.items = items
        setData(items, state)
    }

    fun setState(state: UiState) {
        this.state = state
        setData(items, state)
    }

    final override fun buildModels(items: T?, state: UiState) {
        when (state) {
            is UiState.LoadingState -> buildLoadingView()
            is UiState.ErrorState -> buildErrorView(state)
            else -> buildNormalView(items)
        }
    }

    abstract fun buildNormalView(data: T?)

    abstract fun buildLoadingView()

    abstract fun buildErrorView(errorState: UiState.ErrorState)
}
