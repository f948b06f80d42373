/*
 * Declares the binding for a venue list row with a text view and an action button, plus three
 * bindable variables: the text, and one NullaryFunction for each of the two clickable views. The
 * static factories all resolve to one layout id and supply DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package nl.syrirel.databinding;

import app.callbacks.NullaryFunction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListVenueItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final TextView textView;
  /**
   * mButtonAction and mTextAction are assigned by setVariable in the subclass and read only when a
   * click arrives.
   */
  @Bindable
    public NullaryFunction mButtonAction;
  @Bindable
    public String mText;
  @Bindable
    public NullaryFunction mTextAction;

    /**
     * The argument order is textView then actionButton, while the fields are assigned the other
     * way round, so callers must follow the parameter order.
     */
    public ListVenueItemBinding(Object _bindingComponent, View _root
        , TextView textView, ImageButton actionButton) {
        // The 0 local fields mean no observable values are tracked.
        super(_bindingComponent, _root, 0 );
        this.actionButton = actionButton;
        this.textView = textView;
    }


    @NonNull
    public static ListVenueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListVenueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListVenueItemBinding>inflateInternal(inflater, 2131558644, root, attachToRoot, component);
    }

    @NonNull
    public static ListVenueItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListVenueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListVenueItemBinding>inflateInternal(inflater, 2131558644, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout, using the same layout id as inflate.
     */
    public static ListVenueItemBinding bind(@NonNull View view) {
        return (ListVenueItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, 2131558644);
    }

}
