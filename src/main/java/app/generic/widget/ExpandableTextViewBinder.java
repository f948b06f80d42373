/*
 * Applies Paris styles to an ExpandableTextView. The array returned by attributes fixes what each
 * index in the TypedArrayWrapper means. processAttributes copies text, max lines, read-more and
 * read-less labels, and read-more spacing onto the view proxy. processStyleableFields applies
 * nested text styles to the content and read-more child views.
 */
package app.generic.widget;


import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import app.explore.models.AttrIds;
import android.widget.TextViewStyleApplier;
import nl.syrirel.app.generic.view.ExpandableTextView;
import android.view.ViewGroupStyleApplier;
import com.airbnb.paris.StyleApplier;
import com.airbnb.paris.typed_array_wrappers.TypedArrayWrapper;
import com.airbnb.paris.styles.Style;

/**
 * Binder for {@link ExpandableTextView}.
 */
@UiThread
public final class ExpandableTextViewBinder extends StyleApplier<ExpandableTextView, ExpandableTextView> {

    public ExpandableTextViewBinder(@NonNull ExpandableTextView view) {
        super(view);
    }

    @Override
    protected final int[] attributes() {
        // Indexes 0 to 7 used below are positions in this array, so reordering it changes which
        // setter each value reaches.
        return AttrIds.maxLinesTextAttrIds;
    }

    @Override
    protected final void applyParent(@NonNull Style style) {
        // Parent styling goes through a ViewGroup applier, so ViewGroup attributes in the same
        // style are handled there.
        new ViewGroupStyleApplier(getView()).apply(style);
    }

    @Override
    protected final void processAttributes(@NonNull Style style, TypedArrayWrapper attrs) {
        getView().getContext().getResources();
        // Each setter runs only when its attribute is present, so an absent attribute leaves the
        // view's current value in place.
        if (attrs.hasValue(0)) {
            getProxy().setText(attrs.getText(0));
        }
        if (attrs.hasValue(1)) {
            getProxy().setMaxLines(attrs.getInt(1));
        }
        if (attrs.hasValue(5)) {
            getProxy().setReadMoreText(attrs.getString(5));
        }
        if (attrs.hasValue(3)) {
            getProxy().setReadLessText(attrs.getString(3));
        }
        if (attrs.hasValue(6)) {
            getProxy().setReadMoreTopMargin(attrs.getDimensionPixelSize(6));
        }
        if (attrs.hasValue(7)) {
            getProxy().setReadMoreTopPadding(attrs.getDimensionPixelSize(7));
        }
    }

    @Override
    protected final void processStyleableFields(@NonNull Style style, TypedArrayWrapper attrs) {
        getView().getContext().getResources();
        if (attrs.hasValue(2)) {
            // Index 2 holds a whole style, which is applied to the content child view through a
            // TextViewStyleApplier.
            new TextViewStyleApplier(getProxy().getContentView$app()).apply(attrs.getStyle(2));
        }
        if (attrs.hasValue(4)) {
            new TextViewStyleApplier(getProxy().getReadMoreView$app()).apply(attrs.getStyle(4));
        }
    }
}
