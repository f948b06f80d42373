package app.generic.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import app.explore.models.AttrIds;
import nl.syrirel.app.generic.view.LoadingButton;
import parentstyler.ParentStyler;
import styler.BaseStyler;
import typedattrs.AttributeValues;
import ui.style.ViewStyle;

/**
 * Binder for {@link LoadingButton}.
 */
@UiThread
public final class LoadingButtonBinder extends BaseStyler<LoadingButton, LoadingButton> {

    public LoadingButtonBinder(@NonNull View view) {
        super(view);
    }

    @Override
    public final int[] attributes() {
        return AttrIds.loadingButtonAttrs;
    }

    @Override
    public final void applyParent(@NonNull ViewStyle style) {
        new ParentStyler(view).apply(style);
    }

    @Override
    public final void processAttributes(@NonNull ViewStyle style, AttributeValues attrs) {
        view.getContext().getResources();
        // Indexes are positions in AttrIds.loadingButtonAttrs; a setter runs only when its
        // attribute is present.
        if (attrs.hasValue(7)) {
            proxy.setText(attrs.getString(7));
        }
        if (attrs.hasValue(12)) {
            proxy.setLoading(attrs.getBoolean(12));
        }
        if (attrs.hasValue(13)) {
            proxy.setOutlined(attrs.getBoolean(13));
        }
        if (attrs.hasValue(11)) {
            proxy.setContrasted(attrs.getBoolean(11));
        }
        if (attrs.hasValue(14)) {
            proxy.setUnelevated(attrs.getBoolean(14));
        }
        if (attrs.hasValue(0)) {
            proxy.setEnableState(attrs.getBoolean(0));
        }
        if (attrs.hasValue(6)) {
            // Width is read as a layout dimension, unlike the paddings below, which are read as
            // pixel sizes.
            proxy.setWidth(attrs.getLayoutDimension(6));
        }
        // The paddings run in a fixed order: all sides first, then top, bottom, start, end, left
        // and right, with horizontal last. When several are set, the later setters run after the
        // earlier ones, so keep this order when adding attributes.
        if (attrs.hasValue(1)) {
            proxy.setPadding(attrs.getDimensionPixelSize(1));
        }
        if (attrs.hasValue(3)) {
            proxy.setPaddingTop(attrs.getDimensionPixelSize(3));
        }
        if (attrs.hasValue(5)) {
            proxy.setPaddingBottom(attrs.getDimensionPixelSize(5));
        }
        if (attrs.hasValue(8)) {
            proxy.setPaddingStart(attrs.getDimensionPixelSize(8));
        }
        if (attrs.hasValue(9)) {
            proxy.setPaddingEnd(attrs.getDimensionPixelSize(9));
        }
        if (attrs.hasValue(2)) {
            proxy.setPaddingLeft(attrs.getDimensionPixelSize(2));
        }
        if (attrs.hasValue(4)) {
            proxy.setPaddingRight(attrs.getDimensionPixelSize(4));
        }
        if (attrs.hasValue(10)) {
            proxy.setPaddingHorizontal(attrs.getDimensionPixelSize(10));
        }
    }

    @Override
    public final void applySubviewStyles(@NonNull ViewStyle style, AttributeValues attrs) {
        view.getContext().getResources();
    }
}
