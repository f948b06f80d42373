/*
 * Epoxy list model that binds one row of three awards into a data-binding layout, each award with
 * an image string, a title and a no-argument click callback, and the second and third awards also
 * with a visibility value. Chained setters fill the public fields, each calling onMutation first.
 * After addTo, Epoxy binds the fields by numeric variable id, and handlePreBind and handlePostBind
 * run around that bind. equals and hashCode cover the same fields so Epoxy can diff one model
 * against the next.
 */
package app.explore.models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;


public final class AwardItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  public String image1;

  public String title1;

  /**
   * Kotlin no-argument callback passed to the layout as-is; it is compared with its own equals, so
   * a new callback that isn't equal to the old one re-sets variable 4 on rebind and changes the
   * hash.
   */
  public kotlin.jvm.functions.Function0 award1onClick;

  public String image2;

  public String title2;

  /**
   * Stays null unless setAward2visibilityGone runs, which stores View.GONE; a full bind passes it
   * to variable 6 as-is, null included.
   */
  public Integer award2visibility;

  public kotlin.jvm.functions.Function0 award2onClick;

  public String image3;

  public String title3;

  /**
   * Same rule as award2visibility, bound to variable 8.
   */
  public Integer award3visibility;

  public kotlin.jvm.functions.Function0 award3onClick;

  /**
   * Invoked from handlePostBind after each bind; equals and hashCode look only at whether it is
   * set.
   */
  public com.airbnb.epoxy.OnModelBoundListener<AwardItemBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onBoundListener;

  /**
   * Rebinds against the model previously shown in this view. If that model is another class, every
   * variable is set through the one-argument overload; otherwise only fields whose values differ
   * are pushed. For example, with previous title1 "A", current title1 "B" and all else equal, only
   * setVariable(72, "B") runs.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof AwardItemBindingModel)) {
      setDataBindingVariables(dataBinding);
    } else {
      AwardItemBindingModel that = (AwardItemBindingModel) previousModel;
      // Null-safe test: a field null before and still null is skipped, while a change between null
      // and a value in either direction is pushed.
      if (image1 != null ? !image1.equals(that.image1) : that.image1 != null) {
        dataBinding.setVariable(21, image1);
      }
      if (title1 != null ? !title1.equals(that.title1) : that.title1 != null) {
        dataBinding.setVariable(72, title1);
      }
      if (award1onClick != null ? !award1onClick.equals(that.award1onClick) : that.award1onClick != null) {
        dataBinding.setVariable(4, award1onClick);
      }
      if (image2 != null ? !image2.equals(that.image2) : that.image2 != null) {
        dataBinding.setVariable(22, image2);
      }
      if (title2 != null ? !title2.equals(that.title2) : that.title2 != null) {
        dataBinding.setVariable(73, title2);
      }
      if (award2visibility != null ? !award2visibility.equals(that.award2visibility) : that.award2visibility != null) {
        dataBinding.setVariable(6, award2visibility);
      }
      if (award2onClick != null ? !award2onClick.equals(that.award2onClick) : that.award2onClick != null) {
        dataBinding.setVariable(5, award2onClick);
      }
      if (image3 != null ? !image3.equals(that.image3) : that.image3 != null) {
        dataBinding.setVariable(23, image3);
      }
      if (title3 != null ? !title3.equals(that.title3) : that.title3 != null) {
        dataBinding.setVariable(74, title3);
      }
      if (award3visibility != null ? !award3visibility.equals(that.award3visibility) : that.award3visibility != null) {
        dataBinding.setVariable(8, award3visibility);
      }
      if (award3onClick != null ? !award3onClick.equals(that.award3onClick) : that.award3onClick != null) {
        dataBinding.setVariable(7, award3onClick);
      }
    }
  }

  /**
   * Runs after the bind: notifies onBoundListener if set, then has Epoxy check that the model
   * still matches the state recorded at addTo, so a listener or binding that mutates the model is
   * reported with the bind-call message.
   */
  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int index) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, dataBindingHolder, index);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  /**
   * Runs before the bind and catches changes made after addTo but before binding, against the same
   * recorded state as handlePostBind.
   */
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int index) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  /**
   * Adds to the controller first, then lets Epoxy record the state that the pre- and post-bind
   * checks compare against.
   */
  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelHolder) {
    super.addTo(modelHolder);
    addWithDebugValidation(modelHolder);
  }

  /**
   * Equal only to another AwardItemBindingModel whose base Epoxy state matches and whose eleven
   * data and callback fields are equal or both null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AwardItemBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AwardItemBindingModel that = (AwardItemBindingModel) o;
    // Listener counts by presence only, matching its 1-or-0 term in hashCode, so two different
    // non-null listeners still compare equal.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if (image1 != null ? !image1.equals(that.image1) : that.image1 != null) {
      return false;
    }
    if (title1 != null ? !title1.equals(that.title1) : that.title1 != null) {
      return false;
    }
    if (award1onClick != null ? !award1onClick.equals(that.award1onClick) : that.award1onClick != null) {
      return false;
    }
    if (image2 != null ? !image2.equals(that.image2) : that.image2 != null) {
      return false;
    }
    if (title2 != null ? !title2.equals(that.title2) : that.title2 != null) {
      return false;
    }
    if (award2visibility != null ? !award2visibility.equals(that.award2visibility) : that.award2visibility != null) {
      return false;
    }
    if (award2onClick != null ? !award2onClick.equals(that.award2onClick) : that.award2onClick != null) {
      return false;
    }
    if (image3 != null ? !image3.equals(that.image3) : that.image3 != null) {
      return false;
    }
    if (title3 != null ? !title3.equals(that.title3) : that.title3 != null) {
      return false;
    }
    if (award3visibility != null ? !award3visibility.equals(that.award3visibility) : that.award3visibility != null) {
      return false;
    }
    if (award3onClick != null ? !award3onClick.equals(that.award3onClick) : that.award3onClick != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds fields in the same order as equals, nulls as 0 and the listener as 1 or 0, with int
   * overflow wrapping. For example, with super.hashCode() 0, no listener and only image1 set to a
   * string with hash h, the first two steps give 0 then h, and the ten later multiplications by 31
   * end at h times 31 to the tenth, wrapped to int.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    // 31^4
    result = 923521 * result + (image1 != null ? image1.hashCode() : 0);
    result = 31 * result + (title1 != null ? title1.hashCode() : 0);
    result = 31 * result + (award1onClick != null ? award1onClick.hashCode() : 0);
    result = 31 * result + (image2 != null ? image2.hashCode() : 0);
    result = 31 * result + (title2 != null ? title2.hashCode() : 0);
    result = 31 * result + (award2visibility != null ? award2visibility.hashCode() : 0);
    result = 31 * result + (award2onClick != null ? award2onClick.hashCode() : 0);
    result = 31 * result + (image3 != null ? image3.hashCode() : 0);
    result = 31 * result + (title3 != null ? title3.hashCode() : 0);
    result = 31 * result + (award3visibility != null ? award3visibility.hashCode() : 0);
    result = 31 * result + (award3onClick != null ? award3onClick.hashCode() : 0);
    return result;
  }

  /**
   * Layout resource this model inflates; its binding must define every variable id set in
   * setDataBindingVariables, or the full bind throws.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return 2131558552;
  }

  /**
   * Sets Epoxy's stable id and returns this typed as EpoxyModel, so callers must cast back to keep
   * chaining the award setters.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel id(long stableId) {
    super.id(stableId);
    return this;
  }

  /**
   * Lists the image, title and visibility fields, then the base model's text; callbacks and the
   * listener are left out.
   */
  @Override
  public String toString() {
    return "AwardItemBindingModel_{"
        + "image1=" + image1
        + ", title1=" + title1
        + ", image2=" + image2
        + ", title2=" + title2
        + ", award2visibility=" + award2visibility
        + ", image3=" + image3
        + ", title3=" + title3
        + ", award3visibility=" + award3visibility
        + "}"
        + super.toString();
  }


  /**
   * Passes straight to DataBindingEpoxyModel's unbind; no field of this model is cleared.
   */
  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  /**
   * Full bind for a first bind or a previous model of another class: sets all eleven variables,
   * nulls included, and throws IllegalStateException at the first id the layout lacks, leaving
   * later variables unset.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(21, image1)) {
      throw new IllegalStateException("The attribute image1 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(72, title1)) {
      throw new IllegalStateException("The attribute title1 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(4, award1onClick)) {
      throw new IllegalStateException("The attribute award1onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(22, image2)) {
      throw new IllegalStateException("The attribute image2 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(73, title2)) {
      throw new IllegalStateException("The attribute title2 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(6, award2visibility)) {
      throw new IllegalStateException("The attribute award2visibility was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(5, award2onClick)) {
      throw new IllegalStateException("The attribute award2onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(23, image3)) {
      throw new IllegalStateException("The attribute image3 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(74, title3)) {
      throw new IllegalStateException("The attribute title3 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, award3visibility)) {
      throw new IllegalStateException("The attribute award3visibility was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(7, award3onClick)) {
      throw new IllegalStateException("The attribute award3onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Each setter calls onMutation before writing so Epoxy can refuse changes to a model it has
   * already added, then returns this for chaining.
   */
  public AwardItemBindingModel setImage1(String image1) {
    onMutation();
    this.image1 = image1;
    return this;
  }

  public AwardItemBindingModel setTitle1(String title1) {
    onMutation();
    this.title1 = title1;
    return this;
  }

  public AwardItemBindingModel setAward1onClick(kotlin.jvm.functions.Function0 award1onClick) {
    onMutation();
    this.award1onClick = award1onClick;
    return this;
  }

  public AwardItemBindingModel setImage2(String image2) {
    onMutation();
    this.image2 = image2;
    return this;
  }

  public AwardItemBindingModel setTitle2(String title2) {
    onMutation();
    this.title2 = title2;
    return this;
  }

  /**
   * The only setter for award2visibility: it stores View.GONE, with no setter back to another
   * value or null.
   */
  public AwardItemBindingModel setAward2visibilityGone() {
    onMutation();
    this.award2visibility = View.GONE;
    return this;
  }

  public AwardItemBindingModel setAward2onClick(kotlin.jvm.functions.Function0 award2onClick) {
    onMutation();
    this.award2onClick = award2onClick;
    return this;
  }

  public AwardItemBindingModel setImage3(String image3) {
    onMutation();
    this.image3 = image3;
    return this;
  }

  public AwardItemBindingModel setTitle3(String title3) {
    onMutation();
    this.title3 = title3;
    return this;
  }

  /**
   * Counterpart of setAward2visibilityGone for the third award.
   */
  public AwardItemBindingModel setAward3visibilityGone() {
    onMutation();
    this.award3visibility = View.GONE;
    return this;
  }

  public AwardItemBindingModel setAward3onClick(kotlin.jvm.functions.Function0 award3onClick) {
    onMutation();
    this.award3onClick = award3onClick;
    return this;
  }

  /**
   * Goes through onMutation like the data setters; switching one non-null listener for another
   * leaves equality unchanged.
   */
  public AwardItemBindingModel setOnBoundListener(com.airbnb.epoxy.OnModelBoundListener<AwardItemBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onBoundListener) {
    onMutation();
    this.onBoundListener = onBoundListener;
    return this;
  }
}
