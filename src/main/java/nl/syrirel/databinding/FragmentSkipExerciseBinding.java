/*
 * Abstract binding that holds references to five buttons of one layout: a LoadingButton and four
 * AppCompatButtons named primary through quaternary. It declares no bindable variables and
 * observes no fields. The static bind and inflate factories pass the same layout id to the base
 * class, and the overloads without a component supply the default binding component.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.app.generic.view.LoadingButton;

public abstract class FragmentSkipExerciseBinding extends ViewDataBinding {
    @NonNull
    public final LoadingButton loadingButton;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton quaternaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final AppCompatButton tertiaryButton;

    /**
     * Fields are assigned one to one from the parameters, and the parameter order differs from the
     * field order. Swapping two button arguments would silently swap the fields.
     */
    public FragmentSkipExerciseBinding(Object bindingComponent, View root, LoadingButton loadingButton, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatButton tertiaryButton, AppCompatButton quaternaryButton) {
        // Zero local fields: this layout has no observable values.
        super(bindingComponent, root, 0);
        this.loadingButton = loadingButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
    }

    public static FragmentSkipExerciseBinding bind(@NonNull View view) {
        // The cast assumes the view belongs to this layout.
        return (FragmentSkipExerciseBinding)bind(DataBindingUtil.getDefaultComponent(), view, 2131558520);
    }

    @NonNull
    public static FragmentSkipExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSkipExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSkipExerciseBinding)inflateInternal(inflater, 2131558520, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSkipExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component and delegates to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSkipExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated detached and attachToRoot is false.
        return (FragmentSkipExerciseBinding)inflateInternal(inflater, 2131558520, (ViewGroup)null, false, component);
    }
}
