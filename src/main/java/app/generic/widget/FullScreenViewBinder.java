/*
 * Applies Paris styles to a FullScreenView, passing parent styling to a ViewGroup applier.
 * processAttributes hands resource IDs, not loaded resources, to the proxy for the title,
 * description, background image, image, button text and top button text, each only when present.
 * No nested styles are processed.
 */
package app.generic.widget;


import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import app.explore.models.AttrIds;
import nl.syrirel.app.generic.view.FullScreenView;
import android.view.ViewGroupStyleApplier;
import com.airbnb.paris.StyleApplier;
import com.airbnb.paris.typed_array_wrappers.TypedArrayWrapper;
import com.airbnb.paris.styles.Style;

/**
 * Binder for {@link FullScreenView}.
 */
@UiThread
public final class FullScreenViewBinder extends StyleApplier<FullScreenView, FullScreenView> {

    public FullScreenViewBinder(@NonNull FullScreenView view) {
        super(view);
    }

    @Override
    protected final int[] attributes() {
        // Indexes 0 to 5 used below are positions in this array. The setters run in their own
        // fixed order, regardless of index order.
        return AttrIds.leadingAppAttrIds;
    }

    @Override
    protected final void applyParent(@NonNull Style style) {
        new ViewGroupStyleApplier(getView()).apply(style);
    }

    @Override
    protected final void processAttributes(@NonNull Style style, TypedArrayWrapper attrs) {
        getView().getContext().getResources();
        if (attrs.hasValue(4)) {
            // The raw resource ID is passed on rather than the loaded string or drawable.
            getProxy().setTitle(attrs.getResourceId(4));
        }
        if (attrs.hasValue(1)) {
            getProxy().setDescription(attrs.getResourceId(1));
        }
        if (attrs.hasValue(3)) {
            getProxy().setBackgroundImage(attrs.getResourceId(3));
        }
        if (attrs.hasValue(2)) {
            getProxy().setImage(attrs.getResourceId(2));
        }
        if (attrs.hasValue(0)) {
            getProxy().setButtonText(attrs.getResourceId(0));
        }
        if (attrs.hasValue(5)) {
            getProxy().setTopButtonText(attrs.getResourceId(5));
        }
    }

    @Override
    protected final void processStyleableFields(@NonNull Style style, TypedArrayWrapper attrs) {
        getView().getContext().getResources();
    }
}
