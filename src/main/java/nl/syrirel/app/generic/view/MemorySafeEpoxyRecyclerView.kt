package nl.syrirel.app.generic.view

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * An Epoxy list that lets go of its adapter while detached from the window, so a list kept in a
 * back stack or a pager does not hold its models and views; the adapter comes back on attach.
 */
class MemorySafeEpoxyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {
    init {
        setRemoveAdapterWhenDetachedFromWindow(true)
    }
}
