/*
 * An Epoxy RecyclerView, set up through its generated model, that shows its items in one
 * horizontally scrolling row. Setting items hands the models to setModels and then stores the
 * list. Setting constraints turns each non-null padding dimension resource into pixels and applies
 * that side. Any itemSpacing resource goes to setItemSpacingRes, and the value is stored last.
 */
package app.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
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
internal class HorizontalEpoxyRecyclerView @JvmOverloads constructor(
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
            // When value is null nothing is applied, and each padding side changes only if its own
            // resource is non-null.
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
        // Horizontal orientation gives a single scrolling row; false lays items out from the start
        // edge rather than in reverse.
        return LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
}
