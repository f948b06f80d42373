/*
 * Declares the binding for one list row that shows a BraviVelItem: five typed view fields, three
 * bindable variables and static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with one fixed layout id, and bind passes that same id, so every
 * route yields a ListBraviVelItemBinding for the same layout. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). A subclass writes the m-prefixed
 * variables in setVariable and reads them when binding views or handling clicks.
 */
package nl.syrirel.databinding;

import app.callbacks.NullaryFunction;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.zenvelor.BraviVelItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListBraviVelItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton favoriteButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final ImageView thumbnailView;
  @Bindable
    public BraviVelItem mLesson;
  @Bindable
    public Function1<View, Unit> mOnButtonClick;
  @Bindable
    public NullaryFunction mOnAction;

    /**
     * Takes the root first and the binding component last, unlike the other bindings here, so a
     * subclass must pass its arguments in exactly this order. The 0 given to the base means no
     * observable fields are tracked.
     */
    public ListBraviVelItemBinding(View _root
        , ImageButton favoriteButton, ImageView thumbnailView, TextView durationView, TextView subtitleView, TextView titleView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0 );
        this.favoriteButton = favoriteButton;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
    }


    @NonNull
    public static ListBraviVelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListBraviVelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends its layout parameters and the row is not
        // added to it, as LayoutInflater does.
        return ViewDataBinding.<ListBraviVelItemBinding>inflateInternal(inflater, 2131558645, root, attachToRoot, component);
    }

    @NonNull
    public static ListBraviVelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListBraviVelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListBraviVelItemBinding>inflateInternal(inflater, 2131558645, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of creating one, using the default
     * component and the same layout id as inflate.
     */
    public static ListBraviVelItemBinding bind(@NonNull View view) {
        return (ListBraviVelItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, 2131558645);
    }

}
