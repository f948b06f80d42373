/*
 * Applies style attributes to a RatingSliderView. Parent view-group styling is applied first, then
 * the attribute set from attributes() is read to set the slider's rating and maximum through the
 * proxy.
 */
package app.feedback.holders;

import androidx.annotation.UiThread;

import app.explore.models.AttrIds;

import android.view.ViewGroupStyleApplier;

import com.airbnb.paris.StyleApplier;
import com.airbnb.paris.styles.Style;
import com.airbnb.paris.typed_array_wrappers.TypedArrayWrapper;

import nl.syrirel.app.feedback.view.RatingSliderView;

@UiThread
public final class RatingSliderViewHolder extends StyleApplier<RatingSliderView, RatingSliderView> {
    @Override
    protected final int[] attributes() {
        // The indices passed to hasValue and getInt in processAttributes refer to positions in
        // this array.
        return AttrIds.appAttrPairIds;
    }

    @Override
    protected final void applyParent(Style style) {
        // Base ViewGroup attributes go through their own applier before the slider-specific ones
        // are read.
        new ViewGroupStyleApplier(getView()).apply(style);
    }

    @Override
    protected final void processAttributes(Style style, TypedArrayWrapper attrs) {
        getView().getContext().getResources();
        // Index 1 feeds the rating and index 0 the max, each only when attrs.hasValue reports true for
        // it. The rating is set first.
        if (attrs.hasValue(1)) getProxy().setRating(attrs.getInt(1));
        if (attrs.hasValue(0)) getProxy().setMax(attrs.getInt(0));
    }

    @Override
    protected final void processStyleableFields(Style style, TypedArrayWrapper attrs) {
        getView().getContext().getResources();
    }

    public RatingSliderViewHolder(RatingSliderView view) {
        super(view);
    }
}
