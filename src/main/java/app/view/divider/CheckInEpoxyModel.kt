/*
 * Adapts a CheckInUIModel to an Epoxy list item. It copies the model's two fields onto a
 * DividerView and then renders CheckInContent into that view's ComposeView. The chained setters
 * report changes through onMutation, and the validate calls in pre-bind and post-bind fail if the
 * model changed after it was added to a controller. equals and hashCode cover both fields, which
 * Epoxy's diffing relies on to decide when to rebind.
 */
package app.view.divider

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.theme2.setViewContent
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import schedule.list.FeedItem.CheckInUIModel

class CheckInEpoxyModel : EpoxyModel<DividerView>(), GeneratedModel<DividerView> {

    @JvmField
    var model: CheckInUIModel? = null

    @JvmField
    var showDivider: Boolean? = null

    override fun handlePostBind(view: DividerView, position: Int) {
        // Content is set after bind has copied the fields and reads them back from the view, so a
        // null model renders nothing and a null showDivider counts as no divider.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        view.composeView.setViewContent {
            view.model?.let { CheckInContent(item = it, showDivider = view.showDivider == true) }
        }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: DividerView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CheckInEpoxyModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (model != other.model) {
            return false
        }
        if (showDivider != other.showDivider) {
            return false
        }
        return true
    }

    // Only updates the view properties that differ from the previously bound model.
    override fun bind(view: DividerView, previouslyBoundModel: EpoxyModel<*>) {
        // A previous model of any other type leaves nothing to compare against, so both fields are
        // written.
        if (previouslyBoundModel !is CheckInEpoxyModel) {
            view.showDivider = showDivider
            view.model = model
        } else {
            if (showDivider != previouslyBoundModel.showDivider) {
                view.showDivider = showDivider
            }
            if (model != previouslyBoundModel.model) {
                view.model = model
            }
        }
    }

    override fun bind(view: DividerView) {
        view.showDivider = showDivider
        view.model = model
    }

    override fun hashCode(): Int {
        // 28629151 is 31^5
        val result = super.hashCode() * 28629151
        // With a super hash of 1, a null model and showDivider true, this gives (28629151 + 0) *
        // 31 + 1231 = 887504912; null fields add 0.
        val withModel = (result + (model?.hashCode() ?: 0)) * 31
        return withModel + (showDivider?.hashCode() ?: 0)
    }

    public override fun buildView(parent: ViewGroup): View {
        // The view is built in code, full width and wrapping its height, instead of being
        // inflated, which is why getDefaultLayout throws.
        return DividerView(parent.context, null, 0).apply {
            this.layoutParams =
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    @LayoutRes
    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int {
        // Returning the full span count makes the item span every column of a grid.
        return spanCount
    }

    public override fun getViewType(): Int {
        return 0
    }

    override fun id(id: CharSequence?): CheckInEpoxyModel {
        super.id(id)
        return this
    }

    override fun id(id: Long): EpoxyModel<DividerView> {
        super.id(id)
        return this
    }

    override fun toString(): String {
        return "HistoryClubVisitViewModel_{model_CheckInUIModel=" + model + ", showDivider_Boolean=" + showDivider + "}" +
            super.toString()
    }

    override fun unbind(view: DividerView) {
    }

    fun model(model: CheckInUIModel?): CheckInEpoxyModel {
        // onMutation runs before the write so that a change made after the model was added to a
        // controller is caught.
        onMutation()
        this.model = model
        return this
    }

    fun showDivider(showDivider: Boolean?): CheckInEpoxyModel {
        onMutation()
        this.showDivider = showDivider
        return this
    }
}
