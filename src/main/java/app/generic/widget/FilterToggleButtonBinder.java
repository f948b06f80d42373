/*
 * Applies Paris styles to a FilterToggleButton. Parent styling goes through a ViewGroup applier.
 * The one attribute handled here, read at index 0, sets the horizontal padding in pixels on the
 * proxy when it is present. No nested styles are processed.
 */
package app.generic.widget;


import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import app.explore.models.AttrIds;
import nl.syrirel.app.generic.view.FilterToggleButton;
import android.view.ViewGroupStyleApplier;
import com.airbnb.paris.StyleApplier;
import com.airbnb.paris.typed_array_wrappers.TypedArrayWrapper;
import com.airbnb.paris.styles.Style;

/**
 * Binder for {@link FilterToggleButton}.
 */
@UiThread
public final class FilterToggleButtonBinder extends StyleApplier<FilterToggleButton, FilterToggleButton> {

    public FilterToggleButtonBinder(@NonNull FilterToggleButton view) {
        super(view);
    }

    @Override
    protected final int[] attributes() {
        return AttrIds.singleFrameworkAttrIds;
    }

    @Override
    protected final void applyParent(@NonNull Style style) {
        new ViewGroupStyleApplier(getView()).apply(style);
    }

    @Override
    protected final void processAttributes(@NonNull Style style, TypedArrayWrapper attrs) {
        getView().getContext().getResources();
        if (attrs.hasValue(0)) {
            // getDimensionPixelSize converts the dimension to whole pixels, so 8dp at density 2
            // gives 16.
            getProxy().setPaddingHorizontal(attrs.getDimensionPixelSize(0));
        }
    }

    @Override
    protected final void processStyleableFields(@NonNull Style style, TypedArrayWrapper attrs) {
        getView().getContext().getResources();
    }
}
