package app.generic.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import app.explore.models.AttrIds;
import nl.syrirel.app.generic.view.FilterToggleButton;
import parentstyler.ParentStyler;
import styler.BaseStyler;
import typedattrs.AttributeValues;
import ui.style.ViewStyle;

/**
 * Binder for {@link FilterToggleButton}.
 */
@UiThread
public final class FilterToggleButtonBinder extends BaseStyler<FilterToggleButton, FilterToggleButton> {

    public FilterToggleButtonBinder(@NonNull View view, Object parent) {
        super(view, parent);
    }

    @Override
    public final int[] attributes() {
        return AttrIds.filterToggleButtonAttrs;
    }

    @Override
    public final void applyParent(@NonNull ViewStyle style) {
        new ParentStyler(view).apply(style);
    }

    @Override
    public final void processAttributes(@NonNull ViewStyle style, AttributeValues attrs) {
        view.getContext().getResources();
        // Index 0 is the only attribute read; without it the view keeps its existing horizontal
        // padding.
        if (attrs.hasValue(0)) {
            proxy.setPaddingHorizontal(attrs.getDimensionPixelSize(0));
        }
    }

    /**
     * Styles no subviews.
     */
    @Override
    public final void applySubviewStyles(@NonNull ViewStyle style, AttributeValues attrs) {
        view.getContext().getResources();
    }
}
