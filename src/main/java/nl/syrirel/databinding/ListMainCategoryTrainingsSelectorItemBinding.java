/*
 * Gives typed access to the tab layout of the trainings selector row. It creates or attaches that
 * binding through DataBindingUtil, which builds the concrete binding for this layout id.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;

import nl.syrirel.R;

/**
 * Base binding of R.layout.list_main_category_trainings_selector_item. The tabs that switch between the training types of a main category.
 */
public abstract class ListMainCategoryTrainingsSelectorItemBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout selector;

    /**
     * Zero local fields are passed to the base, so this binding watches no observable values of
     * its own; selector is the tab layout found when the layout is mapped.
     */
    protected ListMainCategoryTrainingsSelectorItemBinding(Object bindingComponent, View root, TabLayout selector) {
        super(bindingComponent, root, 0);
        this.selector = selector;
    }

    @NonNull
    public static ListMainCategoryTrainingsSelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.list_main_category_trainings_selector_item, parent, attachToParent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * view group itself.
     */
    @NonNull
    public static ListMainCategoryTrainingsSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A view that already carries a binding gets that same binding back rather than a new one.
     */
    public static ListMainCategoryTrainingsSelectorItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
