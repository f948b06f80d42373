package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.history.HistoryTitleBoundListener;

/**
 * Epoxy data binding model that sets the variables of its layout.
 */
public final class HistoryTitleItemBindingModel extends com.airbnb.epoxy.m_2 implements com.airbnb.epoxy.B_2<com.airbnb.epoxy.m_2.a_2> {
  /**
   * Only whether this is null counts in equals and hashCode, so different non-null listeners
   * compare equal.
   */
  public com.airbnb.epoxy.J_2<HistoryTitleItemBindingModel, com.airbnb.epoxy.m_2.a_2> boundListener;

  public String title;

  @Override
  public void A(ViewDataBinding binding, com.airbnb.epoxy.x_2 previousModel) {
    // A previous model of another class gets the full bind from z. Otherwise title is set again
    // only when it differs, and null and null count as equal.
    if (!(previousModel instanceof HistoryTitleItemBindingModel)) {
      z(binding);
      return;
    }
    HistoryTitleItemBindingModel that = (HistoryTitleItemBindingModel) previousModel;
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      // This id must stay the same as the one z uses for title.
      binding.setVariable(71, title);
    }
  }

  public HistoryTitleItemBindingModel setBoundListener(HistoryTitleBoundListener boundListener) {
    r();
    this.boundListener = boundListener;
    return this;
  }

  /**
   * Sets the layout variable title.
   *
   * @return This model to support chained setter calls.
   */
  public HistoryTitleItemBindingModel setTitle(String title) {
    r();

    this.title = title;
    return this;

  }

  @Override
  public void a(int position, Object object) {
    // The cast throws ClassCastException on any other holder type. A null listener is skipped.
    com.airbnb.epoxy.m_2.a_2 holder = (com.airbnb.epoxy.m_2.a_2) object;
    if (boundListener != null) {
      boundListener.c(this, holder, position);
    }
    v(position, "The model was changed during the bind call.");
  }

  @Override
  public void b(int position, Object object) {
    v(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void c(com.airbnb.epoxy.s_2 modelCollector) {
    modelCollector.addInternal(this);
    d(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HistoryTitleItemBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HistoryTitleItemBindingModel that = (HistoryTitleItemBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With a listener set and title null, result is 31^5·h + 923521, where h is super.hashCode().
    // A set title adds its String hash at the last step.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    // placeholder slots that contribute nothing
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public int k() {
    return 2131558609;
  }

  @Override
  public void z(ViewDataBinding binding) {
    // Throws if the layout lacks the title variable.
    if(!binding.setVariable(71, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");

    }
  }

  @Override
  public com.airbnb.epoxy.x_2 n(long id) {
    super.n(id);
    return this;

  }

  @Override
  public String toString() {
    return "HistoryTitleItemBindingModel_{"
        + "title=" + title
        + "}" + super.toString();
  }

  @Override
  public void u(Object object) {
    super.B((com.airbnb.epoxy.m_2.a_2) object);
  }

  @Override
  public void u(com.airbnb.epoxy.v_2 holder) {
    super.B((com.airbnb.epoxy.m_2.a_2) holder);
  }

}
