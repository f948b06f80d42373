package app.generic.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import app.explore.models.AttrIds;
import nl.syrirel.app.generic.view.FullScreenView;
import parentstyler.ParentStyler;
import styler.BaseStyler;
import typedattrs.AttributeValues;
import ui.style.ViewStyle;

/**
 * Binder for {@link FullScreenView}.
 */
@UiThread
public final class FullScreenViewBinder extends BaseStyler<FullScreenView, FullScreenView> {

    /**
     * This constructor takes only the view, with no parent argument.
     */
    public FullScreenViewBinder(@NonNull View view) {
        super(view);
    }

    @Override
    public final int[] attributes() {
        return AttrIds.fullScreenViewAttrs;
    }

    @Override
    public final void applyParent(@NonNull ViewStyle style) {
        new ParentStyler(view).apply(style);
    }

    @Override
    public final void processAttributes(@NonNull ViewStyle style, AttributeValues attrs) {
        view.getContext().getResources();
        // Every value is passed on as a resource id, not as resolved text or a drawable; an absent
        // attribute leaves that part of the view unchanged.
        if (attrs.hasValue(4)) {
            proxy.setTitle(attrs.getResourceId(4));
        }
        if (attrs.hasValue(1)) {
            proxy.setDescription(attrs.getResourceId(1));
        }
        if (attrs.hasValue(3)) {
            proxy.setBackgroundImage(attrs.getResourceId(3));
        }
        if (attrs.hasValue(2)) {
            proxy.setImage(attrs.getResourceId(2));
        }
        if (attrs.hasValue(0)) {
            proxy.setButtonText(attrs.getResourceId(0));
        }
        if (attrs.hasValue(5)) {
            proxy.setTopButtonText(attrs.getResourceId(5));
        }
    }

    @Override
    public final void applySubviewStyles(@NonNull ViewStyle style, AttributeValues attrs) {
        view.getContext().getResources();
    }
}
