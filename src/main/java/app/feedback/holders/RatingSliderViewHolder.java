package app.feedback.holders;

import android.view.View;

import androidx.annotation.UiThread;

import app.explore.models.AttrIds;

import b0.b_2;

import ui.style.c_2;

import nl.syrirel.app.feedback.view.RatingSliderView;

/**
 * Applies style attributes to a RatingSliderView. The annotation restricts calls to the UI thread.
 */
@UiThread
public final class RatingSliderViewHolder extends b_2<RatingSliderView, RatingSliderView> {
    @Override
    public final int[] d() {
        return AttrIds.attrIdsF;
    }

    @Override
    public final void c(c_2 style) {
        new c.a_2(b).b(style);
    }

    @Override
    public final void e(c_2 style, f0.a_2 attrs) {
        b.getContext().getResources();
        // Index 1 feeds the rating and index 0 the max, each only when attrs.m reports true for
        // it. The rating is set first.
        if (attrs.m(1)) ((RatingSliderView) a).setRating(attrs.g(1));
        if (attrs.m(0)) ((RatingSliderView) a).setMax(attrs.g(0));
    }

    @Override
    public final void f(c_2 style, f0.a_2 attrs) {
        b.getContext().getResources();
    }

    public RatingSliderViewHolder(View view, Object key) {
        super(view, key);
    }
}
