/*
 * Declares a binding that exposes twenty view references plus one field of type ViewButtonBinding.
 * A single positional constructor assigns each to a final non-null field. It is the only binding
 * shown that reserves a local field slot, passing 1 to ViewDataBinding where the others pass 0.
 * Instances come from the inflate overloads, which end in inflateInternal with one layout
 * resource, or from bind over an already inflated view. The overloads without a component use
 * DataBindingUtil's default component.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import nl.syrirel.app.feedback.ClassFeedbackLayout;
import nl.syrirel.app.generic.view.AppToggleButton;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ClassFeedbackLayout feedbackLayout;

  @NonNull
  public final TextInputEditText commentInput;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final SeekBar ratingSeekBar;

  /**
   * Held as its own field, separate from the _root view handed to the superclass.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The six toggles share one type, so only constructor position tells them apart, and reordering
   * parameters still compiles.
   */
  @NonNull
  public final AppToggleButton firstToggle;

  @NonNull
  public final AppToggleButton secondToggle;

  @NonNull
  public final AppToggleButton thirdToggle;

  @NonNull
  public final AppToggleButton fourthToggle;

  @NonNull
  public final AppToggleButton fifthToggle;

  @NonNull
  public final AppToggleButton sixthToggle;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView hintText;

  /**
   * Typed ViewButtonBinding rather than a View class, unlike every other field here.
   */
  @NonNull
  public final ViewButtonBinding buttonBinding;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * contentGroup, secondaryGroup and emptyGroup share the Group type, and only constructor
   * position distinguishes them.
   */
  @NonNull
  public final Group secondaryGroup;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Group emptyGroup;

  /**
   * Twenty-one positional parameters follow _root. Because many share a type (six toggles, six
   * text views, three groups), a misordered call compiles but assigns the wrong view.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, Group contentGroup,
      TextView titleText, ClassFeedbackLayout feedbackLayout, TextInputEditText commentInput,
      TextView commentLabel, SeekBar ratingSeekBar, ConstraintLayout rootLayout,
      AppToggleButton firstToggle, AppToggleButton secondToggle, AppToggleButton thirdToggle,
      AppToggleButton fourthToggle, AppToggleButton fifthToggle, AppToggleButton sixthToggle,
      TextView summaryText, TextView hintText, ViewButtonBinding buttonBinding, TextView errorText,
      Toolbar toolbar, Group secondaryGroup, ImageView iconImage, Group emptyGroup) {
    // Passes 1 local field, where every other binding shown passes 0.
    super(_bindingComponent, _root, 1);
    this.contentGroup = contentGroup;
    this.titleText = titleText;
    this.feedbackLayout = feedbackLayout;
    this.commentInput = commentInput;
    this.commentLabel = commentLabel;
    this.ratingSeekBar = ratingSeekBar;
    this.rootLayout = rootLayout;
    this.firstToggle = firstToggle;
    this.secondToggle = secondToggle;
    this.thirdToggle = thirdToggle;
    this.fourthToggle = fourthToggle;
    this.fifthToggle = fifthToggle;
    this.sixthToggle = sixthToggle;
    this.summaryText = summaryText;
    this.hintText = hintText;
    this.buttonBinding = buttonBinding;
    this.errorText = errorText;
    this.toolbar = toolbar;
    this.secondaryGroup = secondaryGroup;
    this.iconImage = iconImage;
    this.emptyGroup = emptyGroup;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. False with a non-null root uses root only for
    // layout params.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, 2131558433, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, 2131558433, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    // The cast relies on the library returning the subclass registered for this layout id.
    return (ActivityFeedbackBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, 2131558433);
  }
}
