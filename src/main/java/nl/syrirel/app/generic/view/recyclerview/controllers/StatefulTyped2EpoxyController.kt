package nl.syrirel.app.generic.view.recyclerview.controllers

import app.livedata.UiState
import com.airbnb.epoxy.EpoxyController

/**
 * An Epoxy controller typed on two values: the list data and the screen's [UiState]. Setting
 * either one rebuilds the models; loading and error states get their own views, any other state
 * shows the data.
 */
abstract class StatefulTyped2EpoxyController<T>(initialData: T) : EpoxyController() {

    private var currentData: T? = initialData
    private var currentState: UiState = UiState.IdleState

    val items: T? get() = currentData

    val state: UiState get() = currentState

    fun setData(data: T?) {
        currentData = data
        requestModelBuild()
    }

    fun setState(state: UiState) {
        currentState = state
        requestModelBuild()
    }

    override fun buildModels() {
        when (val current = state) {
            is UiState.LoadingState -> buildLoadingView()
            is UiState.ErrorState -> buildErrorView(current)
            else -> buildNormalView(items)
        }
    }

    protected abstract fun buildLoadingView()

    protected abstract fun buildErrorView(errorState: UiState.ErrorState)

    protected abstract fun buildNormalView(list: T?)
}
