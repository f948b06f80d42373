/*
 * Holds the grid's child models, its constraints and an optional bound listener, which Epoxy hands
 * to the view it builds in code. Each setter calls onMutation before writing, so Epoxy can flag a
 * change made after the model was added to a controller. On bind, the constraints go onto the view
 * before the items. handlePreBind and handlePostBind both check that the state is unchanged since
 * the model was added. handlePostBind runs the bound listener first, so a listener that changes
 * the model is caught there.
 */
package app.recyclerview

import android.view.View
import android.view.ViewGroup
import app.ui.model.ConstraintAttributes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelBoundListener

/**
 * Epoxy model of a [GridEpoxyRecyclerView], as Epoxy's processor writes it for a ModelView: it
 * builds the view, hands it its models on bind and reports binds.
 */
internal class GridEpoxyRecyclerViewModel :
    EpoxyModel<GridEpoxyRecyclerView>(), GeneratedModel<GridEpoxyRecyclerView> {

    private var items: List<EpoxyModel<*>> = emptyList()
    private var constraints: ConstraintAttributes? = null
    private var boundListener: OnModelBoundListener<GridEpoxyRecyclerViewModel, GridEpoxyRecyclerView>? = null

    fun models(items: List<EpoxyModel<*>>) = apply {
        onMutation()
        this.items = items
    }

    fun constraints(constraints: ConstraintAttributes?) = apply {
        onMutation()
        this.constraints = constraints
    }

    fun onBind(listener: OnModelBoundListener<GridEpoxyRecyclerViewModel, GridEpoxyRecyclerView>?) = apply {
        onMutation()
        boundListener = listener
    }

    override fun buildView(parent: ViewGroup): View = GridEpoxyRecyclerView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /** No layout: Epoxy gives the models of this class a view type of their own. */
    override fun getViewType(): Int = 0

    override fun bind(view: GridEpoxyRecyclerView) {
        super.bind(view)
        view.constraints = constraints
        view.items = items
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: GridEpoxyRecyclerView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(view: GridEpoxyRecyclerView, position: Int) {
        boundListener?.onModelBound(this, view, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * Listeners count only by being set or not. Two models with equal items and constraints but
     * different listener instances are equal, so Epoxy sees no change and does not bind again.
     */
    override fun equals(other: Any?): Boolean =
        other is GridEpoxyRecyclerViewModel && super.equals(other) &&
            items == other.items && constraints == other.constraints &&
            (boundListener == null) == (other.boundListener == null)

    /**
     * Matches equals: the listener adds 1 when set, 0 when not. For example, with super hash s,
     * items hash h, null constraints and a listener, the result is 31*(31*(31*s+h)+0)+1.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (constraints?.hashCode() ?: 0)
        return 31 * result + (if (boundListener != null) 1 else 0)
    }
}
