/*
 * Applies Paris styles to a LoadingButton, passing parent styling to a ViewGroup applier. It
 * copies fifteen attributes onto the view proxy: the text, four boolean states, the enabled state,
 * the width and eight padding values. The proxy receives general padding first, then top, bottom,
 * start, end, left and right, and horizontal padding last. No nested styles are processed.
 */
package app.generic.widget;


import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import app.explore.models.AttrIds;
import nl.syrirel.app.generic.view.LoadingButton;
import android.view.ViewGroupStyleApplier;
import com.airbnb.paris.StyleApplier;
import com.airbnb.paris.typed_array_wrappers.TypedArrayWrapper;
import com.airbnb.paris.styles.Style;

/**
 * Binder for {@link LoadingButton}.
 */
@UiThread
public final class LoadingButtonBinder extends StyleApplier<LoadingButton, LoadingButton> {

    public LoadingButtonBinder(@NonNull LoadingButton view) {
        super(view);
    }

    @Override
    protected final int[] attributes() {
        return AttrIds.enabledPaddingAttrIds;
    }

    @Override
    protected final void applyParent(@NonNull Style style) {
        new ViewGroupStyleApplier(getView()).apply(style);
    }

    @Override
    protected final void processAttributes(@NonNull Style style, TypedArrayWrapper attrs) {
        getView().getContext().getResources();
        // Indexes are positions in AttrIds.enabledPaddingAttrIds; a setter runs only when its
        // attribute is present.
        if (attrs.hasValue(7)) {
            getProxy().setText(attrs.getString(7));
        }
        if (attrs.hasValue(12)) {
            // Booleans are read with getBoolean, so loading, outlined, contrasted and unelevated
            // each take true or false straight from the style.
            getProxy().setLoading(attrs.getBoolean(12));
        }
        if (attrs.hasValue(13)) {
            getProxy().setOutlined(attrs.getBoolean(13));
        }
        if (attrs.hasValue(11)) {
            getProxy().setContrasted(attrs.getBoolean(11));
        }
        if (attrs.hasValue(14)) {
            getProxy().setUnelevated(attrs.getBoolean(14));
        }
        if (attrs.hasValue(0)) {
            getProxy().setEnableState(attrs.getBoolean(0));
        }
        if (attrs.hasValue(6)) {
            // getLayoutDimension also accepts match_parent and wrap_content, which arrive as the
            // negative constants -1 and -2 rather than as pixel sizes.
            getProxy().setWidth(attrs.getLayoutDimension(6));
        }
        if (attrs.hasValue(1)) {
            // General padding is set before the per-side values below, so a per-side value in the
            // same style reaches the proxy later.
            getProxy().setPadding(attrs.getDimensionPixelSize(1));
        }
        if (attrs.hasValue(3)) {
            getProxy().setPaddingTop(attrs.getDimensionPixelSize(3));
        }
        if (attrs.hasValue(5)) {
            getProxy().setPaddingBottom(attrs.getDimensionPixelSize(5));
        }
        if (attrs.hasValue(8)) {
            getProxy().setPaddingStart(attrs.getDimensionPixelSize(8));
        }
        if (attrs.hasValue(9)) {
            getProxy().setPaddingEnd(attrs.getDimensionPixelSize(9));
        }
        if (attrs.hasValue(2)) {
            getProxy().setPaddingLeft(attrs.getDimensionPixelSize(2));
        }
        if (attrs.hasValue(4)) {
            getProxy().setPaddingRight(attrs.getDimensionPixelSize(4));
        }
        if (attrs.hasValue(10)) {
            // Horizontal padding is set after left and right, so if the proxy writes both sides it
            // replaces those values.
            getProxy().setPaddingHorizontal(attrs.getDimensionPixelSize(10));
        }
    }

    @Override
    protected final void processStyleableFields(@NonNull Style style, TypedArrayWrapper attrs) {
        getView().getContext().getResources();
    }
}
