/*
 * Abstract binding for a screen made of an EpoxyRecyclerView and an included toolbar binding. It
 * exposes two bindable variables, a title string and a MainCategoryOverviewViewModel, whose
 * setters a subclass implements. The static bind and inflate factories all reach the base class
 * with the same layout id. The overloads without a component argument supply the default one.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import explore.maincategory.MainCategoryOverviewViewModel;

public abstract class FragmentMainCategoryOverviewBinding extends ViewDataBinding {
    /**
     * The implementing subclass stores the value, marks bit 2 dirty and schedules a rebind, which
     * then passes the title to the toolbar.
     */
    public abstract void setTitle(@Nullable String title);

    /**
     * The subclass turns a non-null view model into the toolbar's back action and a null one into
     * no action.
     */
    public abstract void setViewModel(@Nullable MainCategoryOverviewViewModel viewModel);

    @NonNull
    public final EpoxyRecyclerView recyclerView;
    /**
     * Read by executeBindings in the subclass. Assign it through setTitle so the change is flagged
     * and rebound.
     */
    @Bindable
    public String title;
    /**
     * Nested binding of the included toolbar. The subclass forwards invalidation, pending checks
     * and the lifecycle owner to it.
     */
    @NonNull
    public final ViewStatefulBackButtonToolbarBinding toolbar;
    @Bindable
    public MainCategoryOverviewViewModel viewModel;

    public FragmentMainCategoryOverviewBinding(Object bindingComponent, View root, EpoxyRecyclerView recyclerView, ViewStatefulBackButtonToolbarBinding toolbar) {
        // Exactly one local field is tracked: the included toolbar, observed as field index 0.
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static FragmentMainCategoryOverviewBinding bind(@NonNull View view) {
        return (FragmentMainCategoryOverviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, 2131558515);
    }

    @NonNull
    public static FragmentMainCategoryOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMainCategoryOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentMainCategoryOverviewBinding)inflateInternal(inflater, 2131558515, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMainCategoryOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMainCategoryOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentMainCategoryOverviewBinding)inflateInternal(inflater, 2131558515, (ViewGroup)null, false, component);
    }
}
