/*
 * Base class for the data binding of fragment_zenve_lor_list, holding the views the screen reaches
 * by field and the two bindable variables. inflate and bind go through ViewDataBinding with the
 * default binding component, which creates the concrete subclass for this layout. That subclass
 * implements the two setters. The 1 passed to the super constructor reserves one observable slot
 * for that subclass.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.explore.video.BraviVelListViewModel;
import feature.feedback.FeatureFeedbackViewModel;
import nl.syrirel.R;
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView;

/**
 * Binding for fragment_zenve_lor_list, the workout videos list: the back and filter buttons of
 * its toolbar, the feature feedback button (an included layout) and the list. Its variables are
 * the list's view model and the feedback view model.
 */
public abstract class FragmentZenveLorListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton headerFilterButton;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final MemorySafeEpoxyRecyclerView recyclerView;

  /**
   * Bindable fields are read during the subclass's binding pass and set through the matching
   * abstract setters below.
   */
  @Bindable
  protected FeatureFeedbackViewModel uiState;

  @Bindable
  protected BraviVelListViewModel viewModel;

  protected FragmentZenveLorListBinding(Object _bindingComponent, View _root, ImageButton backButton,
      ImageButton headerFilterButton, ConstraintLayout layoutRoot, MemorySafeEpoxyRecyclerView recyclerView) {
    // The views are stored once here and never reassigned, so each field refers to the same view
    // for the binding's whole life.
    super(_bindingComponent, _root, 1);
    this.backButton = backButton;
    this.headerFilterButton = headerFilterButton;
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
  }

  public abstract void setUiState(@Nullable FeatureFeedbackViewModel uiState);

  public abstract void setViewModel(@Nullable BraviVelListViewModel viewModel);

  @NonNull
  public static FragmentZenveLorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to the given parent; the binding is
    // returned either way.
    return ViewDataBinding.<FragmentZenveLorListBinding>inflateInternal(inflater, R.layout.fragment_zenve_lor_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentZenveLorListBinding bind(@NonNull View view) {
    // Passing the layout id makes ViewDataBinding build this layout's binding from the view's
    // tree; the cast then yields it as this base type.
    return (FragmentZenveLorListBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_zenve_lor_list);
  }
}
