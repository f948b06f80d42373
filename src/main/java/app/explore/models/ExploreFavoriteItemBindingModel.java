/*
 * Binds five nullable values into one layout: an item, two click callbacks and two widths, each
 * tied to its own variable id (34, 41, 46, 64, 70). A bind against a previous model of the same
 * type touches only the variables whose values changed; otherwise all five are set and a missing
 * layout variable throws. equals and hashCode include all five fields, so a new callback object or
 * width counts as a different model. toString prints only the item and the widths.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

import app.zenvelor.BraviVelItem;

/**
 * Binding model for a BraviVelItem with two click actions and two optional widths. Each value
 * goes into its own layout variable.
 */
public final class ExploreFavoriteItemBindingModel extends DataBindingEpoxyModel
  implements GeneratedModel<DataBindingHolder>
{
  public BraviVelItem model;
  public kotlin.jvm.functions.Function0 onFavoriteDislikeClicked;
  public kotlin.jvm.functions.Function0 onItemClicked;
  /**
   * Boxed so null can be bound; equality uses Integer.equals, so two distinct Integer objects
   * holding 120 match.
   */
  public Integer rootContainerWidth;
  public Integer thumbnailWidth;
  
  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // A null previous model fails instanceof too, so the first bind of a row always takes the full
    // path.
    if (!(previousModel instanceof ExploreFavoriteItemBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ExploreFavoriteItemBindingModel that = (ExploreFavoriteItemBindingModel)previousModel;
    // Each of the five checks is independent: only the changed fields reach setVariable, and their
    // order does not matter on this path.
    if (model == null? 
      that.model != null : 
      !model.equals(that.model)) {
      dataBinding.setVariable(34, model);
    }
    // Callbacks compare with their own equals, so a new callback object that is not equal to the
    // old one is rebound even if it behaves the same.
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
  public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    DataBindingHolder holder = (DataBindingHolder)object;
    // Throws if any of the five fields changed while the row was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  
  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    DataBindingHolder holder = (DataBindingHolder)object;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Captures the state that handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
  }
  
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ExploreFavoriteItemBindingModel)) return false; 
    // The base class must also agree before any field is compared.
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
    result = 31 * result + (thumbnailWidth != null ? thumbnailWidth.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    return 2131558570;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);return this;
  }

  @Override
  public final String toString() {
    // The two callbacks are left out of the text.
    return "ExploreFavoriteItemBindingModel_{model=" + model + ", rootContainerWidth=" + rootContainerWidth + ", thumbnailWidth=" + thumbnailWidth + "}" + super.toString();
  }


  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {
    super.unbind((DataBindingHolder)obj);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Variables are set in declaration order, so a missing variable stops the bind at that field
    // and the later ones stay unset.
    if (!dataBinding.setVariable(34, model)) throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!dataBinding.setVariable(41, onFavoriteDislikeClicked)) throw new IllegalStateException("The attribute onFavoriteDislikeClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!dataBinding.setVariable(46, onItemClicked)) throw new IllegalStateException("The attribute onItemClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!dataBinding.setVariable(64, rootContainerWidth)) throw new IllegalStateException("The attribute rootContainerWidth was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!dataBinding.setVariable(70, thumbnailWidth)) throw new IllegalStateException("The attribute thumbnailWidth was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
  }
}
