/*
 * An Epoxy RecyclerView, set up through its generated model, that lays its items out as a
 * two-column vertical grid. Setting items passes the models to setModels and then stores the list.
 * Setting constraints converts each non-null padding from a dimension resource to pixels and
 * applies it. It also passes any itemSpacing resource to setItemSpacingRes, then stores the value.
 */
package app.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.model.ConstraintAttributes
import app.ui.util.getDimenPixelSize
import app.ui.view.setPaddingBottom
import app.ui.view.setPaddingEnd
import app.ui.view.setPaddingStart
import app.ui.view.setPaddingTop
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class GridEpoxyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    @set:ModelProp
    var items: List<EpoxyModel<*>> = emptyList()
        set(value) {
            setModels(value)
            field = value
        }

    @set:ModelProp
    var constraints: ConstraintAttributes? = null
        set(value) {
            // A null value leaves padding and spacing as they were, and each side changes only
            // when its own resource is non-null.
            value?.let {
                context?.let { ctx ->
                    it.topPadding?.let { top -> setPaddingTop(ctx.getDimenPixelSize(top), this) }
                    it.bottomPadding?.let { bottom -> setPaddingBottom(ctx.getDimenPixelSize(bottom), this) }
                    it.endPadding?.let { end -> setPaddingEnd(ctx.getDimenPixelSize(end), this) }
                    it.startPadding?.let { start -> setPaddingStart(ctx.getDimenPixelSize(start), this) }
                }
            }

            value?.itemSpacing?.let(::setItemSpacingRes)
            field = value
        }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Span count 2 with vertical orientation fills rows two items wide; false keeps normal,
        // not reversed, order.
        return GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
    }
}
