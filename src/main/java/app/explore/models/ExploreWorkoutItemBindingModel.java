package app.explore.models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.callbacks.Function1;
import app.callbacks.NullaryFunction;
import app.explore.ClickCallback;
import app.explore.LikeCallback;
import kotlin.Unit;
import app.zenvelor.BraviVelItem;

/**
 * Binds a BraviVelItem and two callbacks into layout variables. equals and hashCode cover all
 * three fields, so a callback replaced by an unequal object counts as a change.
 */
public final class ExploreWorkoutItemBindingModel extends com.airbnb.epoxy.m_2 implements com.airbnb.epoxy.B_2<com.airbnb.epoxy.m_2.a_2>
{
    public BraviVelItem model;
    public NullaryFunction onViewClicked;
    public Function1<View, Unit> onLike;

    /**
     * Partial rebind. When the previous model is also of this class, only fields that differ by
     * null-safe equals are pushed again. Any other previous model, including null, falls back to
     * the full bind in z. The setVariable result is not checked here, so a missing layout variable
     * shows up only through z.
     */
    @Override
     public final void A(ViewDataBinding dataBinding, com.airbnb.epoxy.x_2 previousModel) {
        if (!(previousModel instanceof ExploreWorkoutItemBindingModel)) {
            z(dataBinding);
            return;
        }
        ExploreWorkoutItemBindingModel that = (ExploreWorkoutItemBindingModel) previousModel;
        if ((model != null ? !model.equals(that.model) : that.model != null)) {
            dataBinding.setVariable(34, model);
        }
        if ((onViewClicked != null ? !onViewClicked.equals(that.onViewClicked) : that.onViewClicked != null)) {
            dataBinding.setVariable(57, onViewClicked);
        }
        if ((onLike != null ? !onLike.equals(that.onLike) : that.onLike != null)) {
            dataBinding.setVariable(47, onLike);
        }
    }

    public final ExploreWorkoutItemBindingModel setModel(BraviVelItem model) {
        r();
        this.model = model;
        return this;
    }

    /**
     * LikeCallback is stored in the Function1<View, Unit> field, so it has to be assignable to
     * that type.
     */
    public final ExploreWorkoutItemBindingModel setOnLike(LikeCallback onLike) {
        r();
        this.onLike = onLike;
        return this;
    }

    public final ExploreWorkoutItemBindingModel setOnViewClicked(ClickCallback onViewClicked) {
        r();
        this.onViewClicked = onViewClicked;
        return this;
    }

    /**
     * a and b both pass the position and a message to v. They differ only in the message. The cast
     * throws ClassCastException for any other holder type.
     */
    @Override
     public final void a(int i, Object o) {
        com.airbnb.epoxy.m_2.a_2 vdb = (com.airbnb.epoxy.m_2.a_2) o;
        String errorMessage = "The model was changed during the bind call.";
        v(i, errorMessage);
    }

    @Override
     public final void b(int i, Object o) {
        com.airbnb.epoxy.m_2.a_2 vdb = (com.airbnb.epoxy.m_2.a_2) o;
        String errorMessage = "The model was changed between being added to the controller and being bound.";
        v(i, errorMessage);
    }

    /**
     * Registers with the controller through addInternal before d receives the same controller.
     */
    @Override
     public final void c(com.airbnb.epoxy.s_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    /**
     * Identity first, then exact class, then super state, then each field null-safely; two nulls
     * count as equal. A field added here must also feed hashCode.
     */
    @Override
     public final boolean equals(Object o) {
        if (o == this){
            return true;
        }
        if (!(o instanceof ExploreWorkoutItemBindingModel)){
            return false;
        }
        if (!super.equals(o)){
            return false;
        }
        ExploreWorkoutItemBindingModel that = (ExploreWorkoutItemBindingModel) o;
        if ((model != null ? !model.equals(that.model) : that.model != null)) {
            return false;
        }
        if ((onViewClicked != null ? !onViewClicked.equals(that.onViewClicked) : that.onViewClicked != null)) {
            return false;
        }
        if ((onLike != null ? !onLike.equals(that.onLike) : that.onLike != null)) {
            return false;
        }

        return true;
    }

    @Override
     public final int hashCode() {
        // 923521 == 31^4
        int result = super.hashCode() * 923521;
        // A null field contributes 0. With super.hashCode() of 0 and every field null, the result
        // is 0. int overflow wraps silently.
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (onViewClicked != null ? onViewClicked.hashCode() : 0);
        result = 31 * result + (onLike != null ? onLike.hashCode() : 0);
        return result;
    }

    @LayoutRes
    @Override
     public final int k() {
        return 2131558597;
    }

    @Override
     public final com.airbnb.epoxy.x_2 n(long id) {
        super.n(id);
        return this;
    }

    @Override
     public final String toString() {
        return "ExploreWorkoutItemBindingModel_{" +
                "model=" + model +
                "}" + super.toString();
    }

    @Override
     public final void u(Object obj) {
        super.B((com.airbnb.epoxy.m_2.a_2) obj);
    }

    /**
     * Both u overloads cast to m_2.a_2 and throw ClassCastException for anything else.
     */
    @Override
     public final void u(com.airbnb.epoxy.v_2 holder) {
        super.B((com.airbnb.epoxy.m_2.a_2) holder);
    }

    /**
     * Full bind in fixed order. A false return from setVariable throws IllegalStateException, so a
     * failure on model leaves onViewClicked and onLike unset.
     */
    @Override
    public final void z(ViewDataBinding binding) {
        if (!binding.setVariable(34, model)) {
            throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(57, onViewClicked)) {
            throw new IllegalStateException("The attribute onViewClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(47, onLike)) {
            throw new IllegalStateException("The attribute onLike was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
