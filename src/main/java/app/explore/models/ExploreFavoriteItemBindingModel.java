package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.B_2;
import com.airbnb.epoxy.m_2;
import com.airbnb.epoxy.m_2.a_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.x_2;

import app.zenvelor.BraviVelItem;

/**
 * Binding model for a BraviVelItem with two click actions and two optional widths. Each value
 * goes into its own layout variable.
 */
public final class ExploreFavoriteItemBindingModel extends m_2
  implements B_2<a_2>
{
  public BraviVelItem model;
  public A7.a_2 onFavoriteDislikeClicked;
  public A7.a_2 onItemClicked;
  public Integer rootContainerWidth;
  public Integer thumbnailWidth;
  
  @Override
  public final void A(ViewDataBinding dataBinding, x_2 previousModel) {
    // A null or differently typed previous model cannot be diffed, so all five variables are set
    // through z.
    if (!(previousModel instanceof ExploreFavoriteItemBindingModel)) {
      z(dataBinding);
      return;
    }
    ExploreFavoriteItemBindingModel that = (ExploreFavoriteItemBindingModel)previousModel;
    // Each variable is set only when it differs from the previous model. The others keep their
    // bound values.
    if (model == null? 
      that.model != null : 
      !model.equals(that.model)) {
      dataBinding.setVariable(34, model);
    }
    if (onFavoriteDislikeClicked == null? 
      that.onFavoriteDislikeClicked != null : 
      !onFavoriteDislikeClicked.equals(that.onFavoriteDislikeClicked)) {
      dataBinding.setVariable(41, onFavoriteDislikeClicked);
    }
    if (onItemClicked == null? 
      that.onItemClicked != null : 
      !onItemClicked.equals(that.onItemClicked)) {
      dataBinding.setVariable(46, onItemClicked);
    }
    // Widths are boxed Integers compared with equals, so the same width in a new box counts as
    // unchanged. A width that turns null is set as null.
    if (rootContainerWidth == null? 
      that.rootContainerWidth != null : 
      !rootContainerWidth.equals(that.rootContainerWidth)) {
      dataBinding.setVariable(64, rootContainerWidth);
    }
    if (thumbnailWidth == null? 
      that.thumbnailWidth != null : 
      !thumbnailWidth.equals(that.thumbnailWidth)) {
      dataBinding.setVariable(70, thumbnailWidth);
    }
  }

  @Override
  public final void a(int position, Object object) {
    a_2 holder = (a_2)object;
    v(position, "The model was changed during the bind call.");
  }
  
  @Override
  public final void b(int position, Object object) {
    a_2 holder = (a_2)object;
    v(position,"The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void c(s_2 controller) {
    controller.addInternal(this);
    d(controller);
  }
  
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ExploreFavoriteItemBindingModel)) return false; 
    if (!super.equals(o)) return false;
    ExploreFavoriteItemBindingModel that = (ExploreFavoriteItemBindingModel)o;
    if (model == null? 
      that.model != null : 
      !model.equals(that.model)) return false; 
    if (onFavoriteDislikeClicked == null? 
      that.onFavoriteDislikeClicked != null : 
      !onFavoriteDislikeClicked.equals(that.onFavoriteDislikeClicked)) return false; 
    if (onItemClicked == null? 
      that.onItemClicked != null : 
      !onItemClicked.equals(that.onItemClicked)) return false; 
    // Widths and click actions all take part in equality, so a changed width makes the models
    // differ.
    if (rootContainerWidth == null? 
      that.rootContainerWidth != null : 
      !rootContainerWidth.equals(that.rootContainerWidth)) return false; 
    if (thumbnailWidth == null? 
      that.thumbnailWidth != null : 
      !thumbnailWidth.equals(that.thumbnailWidth)) return false; 
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // 28629151 = 31^5
    result = 28629151 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (onFavoriteDislikeClicked != null ? onFavoriteDislikeClicked.hashCode() : 0);
    result = 31 * result + (onItemClicked != null ? onItemClicked.hashCode() : 0);
    result = 31 * result + (rootContainerWidth != null ? rootContainerWidth.hashCode() : 0);
    // Integer hashes equal their value, so a thumbnailWidth of 120 adds 120 in this last step.
    result = 31 * result + (thumbnailWidth != null ? thumbnailWidth.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public final int k() {
    return 2131558570;
  }

  @Override
  public final x_2 n(long id) {
    super.n(id);return this;
  }

  @Override
  public final String toString() {
    // The click actions are left out of the text.
    return "ExploreFavoriteItemBindingModel_{model=" + model + ", rootContainerWidth=" + rootContainerWidth + ", thumbnailWidth=" + thumbnailWidth + "}" + super.toString();
  }

  @Override
  public final void u(Object obj) {
    // A holder of another type fails the cast with ClassCastException.
    super.B((a_2)obj);
  }

  @Override
  public final void u(v_2 obj) {
    super.B((a_2)obj);
  }

  @Override
  public final void z(ViewDataBinding dataBinding) {
    // Binding stops at the first variable the layout lacks. Variables set before it stay set, and
    // later ones are never set.
    if (!dataBinding.setVariable(34, model)) throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!dataBinding.setVariable(41, onFavoriteDislikeClicked)) throw new IllegalStateException("The attribute onFavoriteDislikeClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!dataBinding.setVariable(46, onItemClicked)) throw new IllegalStateException("The attribute onItemClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!dataBinding.setVariable(64, rootContainerWidth)) throw new IllegalStateException("The attribute rootContainerWidth was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!dataBinding.setVariable(70, thumbnailWidth)) throw new IllegalStateException("The attribute thumbnailWidth was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
  }
}
