package app.generic.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import app.explore.models.AttrIds;
import childstyler.ChildViewStyler;
import nl.syrirel.app.generic.view.ExpandableTextView;
import parentstyler.ParentStyler;
import styler.BaseStyler;
import typedattrs.AttributeValues;
import ui.style.ViewStyle;

/**
 * Binder for {@link ExpandableTextView}.
 */
@UiThread
public final class ExpandableTextViewBinder extends BaseStyler<ExpandableTextView, ExpandableTextView> {

    public ExpandableTextViewBinder(@NonNull View view, Object parent) {
        super(view, parent);
    }

    @Override
    public final int[] attributes() {
        return AttrIds.expandableTextViewAttrs;
    }

    @Override
    public final void applyParent(@NonNull ViewStyle style) {
        new ParentStyler(view).apply(style);
    }

    @Override
    public final void processAttributes(@NonNull ViewStyle style, AttributeValues attrs) {
        view.getContext().getResources();
        // Each setter runs only when its attribute is present; an absent attribute leaves the
        // view's own value in place.
        if (attrs.hasValue(0)) {
            proxy.setText(attrs.getText(0));
        }
        if (attrs.hasValue(1)) {
            proxy.setMaxLines(attrs.getInt(1));
        }
        if (attrs.hasValue(5)) {
            proxy.setReadMoreText(attrs.getString(5));
        }
        if (attrs.hasValue(3)) {
            proxy.setReadLessText(attrs.getString(3));
        }
        if (attrs.hasValue(6)) {
            proxy.setReadMoreTopMargin(attrs.getDimensionPixelSize(6));
        }
        if (attrs.hasValue(7)) {
            proxy.setReadMoreTopPadding(attrs.getDimensionPixelSize(7));
        }
    }

    @Override
    public final void applySubviewStyles(@NonNull ViewStyle style, AttributeValues attrs) {
        view.getContext().getResources();
        // Index 2 styles the content view and index 4 styles the read-more view; with either
        // absent, that child is left unstyled here.
        if (attrs.hasValue(2)) {
            new ChildViewStyler(proxy.getContentView$app_release()).apply(attrs.getStyle(2));
        }
        if (attrs.hasValue(4)) {
            new ChildViewStyler(proxy.getReadMoreView$app_release()).apply(attrs.getStyle(4));
        }
    }
}
