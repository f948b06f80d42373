/*
 * Binds one main-category list item: its title, photo and transition names come from a
 * MainCategoryUIModel, and its clicks go to a callback function. setVariable sets bit 0x1 for the
 * category and 0x2 for the callback, and invalidateAll sets 0x4. executeBindings refreshes the
 * text, image and transition names on 0x1 or 0x4. It builds the rounded, shadowed card background
 * and attaches the click listener only on 0x4. Clicks on the container reach onClick, which calls
 * whatever callback is stored at that moment.
 */
package nl.syrirel.databinding

import kotlin.jvm.functions.Function1
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.bindings.setHighlightedText
import app.bindings.setSrc
import listeners.ClickListener
import nl.syrirel.R
import nl.syrirel.presentation.explore.me.model.MainCategoryUIModel

/**
 * mapBindings fills 8 slots. Slots 2, 6, 5 and 3 go to the base class, and slots 1 and 4 are kept
 * here as container and title_view.
 */
class ListExploreTrainMainCategoriesItemBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : ListExploreTrainMainCategoriesItemBinding(
    root,
    os[2] as View?,
    os[6] as View?,
    os[5] as ImageView?,
    os[3] as ImageView?,
    component
), ClickListener.Listener {

    constructor(root: View, component: DataBindingComponent?) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, viewIdMap))

    /**
     * Starts at -1, but init replaces it with 0x4 through invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    val container: ConstraintLayout
    val title_view: TextView
    val mClick: ClickListener?

    init {
        iconImage?.setTag(null)
        photoImage?.setTag(null)
        cardBackground?.setTag(null)
        (os[0] as FrameLayout).setTag(null)
        // Slot 0, the root FrameLayout, only has its tag cleared above and keeps no reference.
        container = os[1] as ConstraintLayout
        container.setTag(null)
        title_view = os[4] as TextView
        title_view.setTag(null)
        badge_view?.setTag(null)
        setRootTag(root)
        // Uses the only listener id, 1; onClick does not check the id.
        mClick = ClickListener(this, LISTENER_VIEW_OnClick_0)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x4L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Id 34 stores the category and id 46 the click callback, which is cast unchecked to
        // Function1<View?, Unit?>. Bit 0x2 is not read in executeBindings, because onClick reads
        // clickCallback at click time.
        when (variableId) {
            34 -> {
                category = variable as MainCategoryUIModel?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                notifyPropertyChanged(34)
                super.requestRebind()
            }
            46 -> {
                clickCallback = variable as Function1<View?, Unit?>?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
                notifyPropertyChanged(46)
                super.requestRebind()
            }
            else -> return false
        }
        return true
    }

    /**
     * Takes and clears the flags under the lock; a change arriving during the pass sets bits for
     * the next pass.
     */
    override fun executeBindings() {
        var dirty: Long

        synchronized(this) {
            dirty = mDirtyFlags
            mDirtyFlags = 0L
        }
        val local = category

        var title: String? = null
        var imageUrl: String? = null
        var transName_root: String? = null
        var transName_icon: String? = null
        var transName_badge: String? = null

        // Title / transition names / image URL
        if ((dirty and 0x5L) != 0L) {
            // 0x5 covers a new category and a full invalidate. With a null category, the title,
            // URL and id are all null, and the null id is still passed to the three getString
            // calls.
            title = local?.title
            imageUrl = local?.imageUrl
            val name = local?.id

            // Each transition name comes from a format string resource with the category id as its
            // argument.
            transName_root = container.resources.getString(2132017674, name)
            transName_icon = iconImage.resources.getString(2132017673, name)
            transName_badge = badge_view.resources.getString(2132017675, name)
        }

        if ((dirty and 0x5L) != 0L) {
            // transitionName exists from API 21 onward, so older versions skip these three
            // setters.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                iconImage?.transitionName = transName_icon
                container.transitionName = transName_root
                badge_view?.transitionName = transName_badge
            }
            photoImage.setSrc(imageUrl)
            title_view.setHighlightedText(title)
        }

        // Only invalidateAll sets bit 0x4, so the background and the click listener are built once
        // per full invalidate, not on each category change.
        if ((dirty and 0x4L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                photoImage?.clipToOutline = true
            }

            // ShapeDrawable block
            val fillColor = ViewDataBinding.getColorFromResource(cardBackground, 2131099654)
            val shadowRadius = cardBackground.resources.getDimension(2131166167)
            val shadowColor = ViewDataBinding.getColorFromResource(cardBackground, 2131099676)
            val shadowOffsetY = cardBackground.resources.getDimension(2131165404)
            val shadowYDy = 0f

            // All eight corner radii use shadowRadius, which also sets the shadow blur at a third
            // of its value. Example: 12 px gives 12 px corners and a 4 px blur, with the shadow
            // moved down by shadowOffsetY / 3.
            val radii = FloatArray(8) { shadowRadius }
            val backgroundShape = ShapeDrawable().apply {
                paint.color = fillColor
                paint.setShadowLayer(shadowRadius / 3.0f, shadowYDy, shadowOffsetY / 3.0f, shadowColor)
                shape = RoundRectShape(radii, null, null)
            }

            // Software layer so the shadow layer is drawn
            if (Build.VERSION.SDK_INT <= 27) {
                // From API 28 onward the view keeps its current layer type.
                cardBackground?.setLayerType(View.LAYER_TYPE_SOFTWARE, backgroundShape.paint)
            }

            val backgroundLayer = LayerDrawable(arrayOf<Drawable>(backgroundShape)).also {
                val shadowOffset = shadowOffsetY.toInt()
                // Insets the single layer by the offset on the left and right and by twice the
                // offset on the top and bottom. Example: shadowOffsetY 6.7 px becomes 6 through
                // toInt, giving insets of 6, 12, 6 and 12.
                it.setLayerInset(0, shadowOffset, shadowOffset * 2, shadowOffset, shadowOffset * 2)
            }

            cardBackground?.background = backgroundLayer
            container.setOnClickListener(mClick)
        }
    }

    /**
     * Every click uses the callback stored at click time; with none set, the click does nothing.
     */
    override fun onClick(sourceId: Int, callbackArg: View) {
        val localClickCallback = clickCallback
        if (localClickCallback != null) {
            localClickCallback.invoke(callbackArg)
        }
    }

    companion object {
        private const val LISTENER_VIEW_OnClick_0 = 1

        /**
         * Only R.id.window is mapped, to slot 7.
         */
        val viewIdMap: SparseIntArray? = SparseIntArray().apply {
            put(R.id.window, 7)
        }
    }
}
