/*
 * Holds a horizontal carousel's child models, its constraints and optional bound and visibility
 * listeners, which Epoxy applies to a HorizontalEpoxyRecyclerView built in code. Each setter calls
 * onMutation before storing its value, so Epoxy can flag a change made once the model sits in a
 * controller. bind copies the constraints and then the items onto the view. Around each bind, the
 * pre and post hooks check that the state is unchanged since the model was added. The post hook
 * calls the bound listener before that check, so a listener that alters the model trips it.
 * Visibility events reach the visibility listener first and then the base class.
 */
package app.recyclerview

import android.view.View
import android.view.ViewGroup
import app.ui.model.ConstraintAttributes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener

/**
 * Epoxy model of a [HorizontalEpoxyRecyclerView], as Epoxy's processor writes it for a ModelView:
 * it builds the view, hands it its props on bind and reports binds and visibility changes.
 */
internal class HorizontalEpoxyRecyclerViewModel :
    EpoxyModel<HorizontalEpoxyRecyclerView>(), GeneratedModel<HorizontalEpoxyRecyclerView> {

    private var items: List<EpoxyModel<*>> = emptyList()
    private var constraints: ConstraintAttributes? = null
    private var boundListener: OnModelBoundListener<HorizontalEpoxyRecyclerViewModel, HorizontalEpoxyRecyclerView>? = null
    private var visibilityListener: OnModelVisibilityChangedListener<HorizontalEpoxyRecyclerViewModel, HorizontalEpoxyRecyclerView>? = null

    /**
     * Replacing the list is a mutation even when it holds the same models; equals later compares
     * the lists by content.
     */
    fun setItems(items: List<EpoxyModel<*>>) = apply {
        onMutation()
        this.items = items
    }

    fun setConstraints(constraints: ConstraintAttributes?) = apply {
        onMutation()
        this.constraints = constraints
    }

    fun setBoundListener(listener: OnModelBoundListener<HorizontalEpoxyRecyclerViewModel, HorizontalEpoxyRecyclerView>?) = apply {
        onMutation()
        boundListener = listener
    }

    fun setVisibilityListener(listener: OnModelVisibilityChangedListener<HorizontalEpoxyRecyclerViewModel, HorizontalEpoxyRecyclerView>?) = apply {
        onMutation()
        visibilityListener = listener
    }

    override fun buildView(parent: ViewGroup): View = HorizontalEpoxyRecyclerView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // A view built in code has no layout resource: view type 0 makes Epoxy give this model class its own.
    override fun getViewType(): Int = 0

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun bind(view: HorizontalEpoxyRecyclerView) {
        super.bind(view)
        view.constraints = constraints
        view.items = items
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: HorizontalEpoxyRecyclerView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(view: HorizontalEpoxyRecyclerView, position: Int) {
        boundListener?.onModelBound(this, view, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * The listener gets this model and the view, with the percentages and pixel sizes in a
     * different argument order from this override's. The base handling runs after the listener.
     */
    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: HorizontalEpoxyRecyclerView,
    ) {
        visibilityListener?.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth)
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
    }

    /**
     * Listeners are compared only by whether they are set, not by instance. A fresh lambda passed
     * on each build therefore does not make the model differ from the previous one.
     */
    override fun equals(other: Any?): Boolean =
        other is HorizontalEpoxyRecyclerViewModel && super.equals(other) &&
            items == other.items && constraints == other.constraints &&
            (boundListener == null) == (other.boundListener == null) &&
            (visibilityListener == null) == (other.visibilityListener == null)

    /**
     * Mirrors equals with multiplier 31, each listener adding 1 if set. Both set, with super hash
     * s, items hash h and constraints hash c, gives 31*(31*(31*(31*s+h)+c)+1)+1.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (constraints?.hashCode() ?: 0)
        result = 31 * result + (if (boundListener != null) 1 else 0)
        return 31 * result + (if (visibilityListener != null) 1 else 0)
    }
}
