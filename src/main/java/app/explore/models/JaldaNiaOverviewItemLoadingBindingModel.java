package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

/**
 * Placeholder row with no fields. Everything that sets it apart comes from the superclass and its
 * layout id.
 */
public final class JaldaNiaOverviewItemLoadingBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * With no fields, there is nothing to rebind against a model of the same class. A model of a
   * different class triggers z, which sets nothing.
   */
  @Override
  public void A(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof JaldaNiaOverviewItemLoadingBindingModel)) {
      z(dataBinding);
    }
  }

  @Override
  public void a(int index, Object object) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    v(index, "The model was changed during the bind call.");
  }

  @Override
  public void b(int index, Object object) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    v(index, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void c(com.airbnb.epoxy.EpoxyController modelHolder) {
    modelHolder.addInternal(this);
    d(modelHolder);
  }

  /**
   * With no fields, equality rests on super.equals alone.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof JaldaNiaOverviewItemLoadingBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  /**
   * With no fields, the hash is super.hashCode() times 31^4 = 923521.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 31^4
    return 923521 * result;
  }

  @Override
  @LayoutRes
  public int k() {
    return 2131558624;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel n(long stableId) {
    super.n(stableId);
    return this;
  }

  @Override
  public String toString() {
    return "JaldaNiaOverviewItemLoadingBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void u(Object dataBinding) {
    super.B((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) dataBinding);
  }

  @Override
  public void u(com.airbnb.epoxy.EpoxyHolder holder) {
    super.B((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void z(ViewDataBinding binding) {
    // no data variables to set
  }
}
