/*
 * One class that implements four unrelated callbacks. Each callback casts the shared owner to the
 * type it expects, so only the callbacks that match the owner's real type can run without a failed
 * cast. c styles an epoxy grid view. get reads the maximum fling velocity. invoke and onSuccess
 * pass owner and their argument to Rgb.i and RemoteConfigManager.b.
 */
package ui.config

import app.R
import android.view.ViewConfiguration
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.core.util.Supplier
import com.airbnb.epoxy.J_2
import com.google.firebase.perf.config.RemoteConfigManager
import o2.e_2
import app.recyclerview.GridEpoxyRecyclerView
import app.recyclerview.GridEpoxyRecyclerViewModel
import app.viewbinding.hideLeadingTrailingViews
import app.viewbinding.setCNSSConfig
import app.viewbinding.setPaddingRes
import app.viewbinding.showLeadingTrailingDivider

class ViewConfigAction(val owner: Any?) : e_2, DoubleFunction, Supplier<Any>,
    J_2<GridEpoxyRecyclerViewModel, GridEpoxyRecyclerView> {

    /**
     * The model and position are ignored, and nothing happens when view is null.
     */
    override fun c(x: GridEpoxyRecyclerViewModel?, view: GridEpoxyRecyclerView?, i: Int) {
        view?.apply {
            setCNSSConfig()
            hideLeadingTrailingViews()
            showLeadingTrailingDivider()
            setItemSpacingRes(R.dimen.gutter_horizontal)
            // The gutter dimension used for item spacing is also passed in the second and fourth
            // padding slots.
            setPaddingRes(
                2131166187,
                R.dimen.gutter_horizontal,
                2131166187,
                R.dimen.gutter_horizontal,
            )
        }
    }

    override fun get(): Any {
        // The Int velocity, in pixels per second, is boxed to fit the Any return type.
        return (owner as ViewConfiguration).scaledMaximumFlingVelocity
    }

    override fun invoke(d: Double): Double {
        return Rgb.i(owner as TransferParameters, d)
    }

    override fun onSuccess(p0: Any?) {
        // p0 may be null because the cast is to Boolean?, but any non-Boolean value fails the
        // cast.
        return RemoteConfigManager.b(owner as RemoteConfigManager, p0 as Boolean?)
    }
}
