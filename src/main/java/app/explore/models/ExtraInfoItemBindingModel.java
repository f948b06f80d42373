package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

/**
 * Binds two strings, index and step, into layout variables 24 and 68.
 */
public final class ExtraInfoItemBindingModel extends com.airbnb.epoxy.m_2 implements com.airbnb.epoxy.B_2<com.airbnb.epoxy.m_2.a_2>
{
    public String index;
    public String step;

    /**
     * A previous model of this class only triggers setVariable for the strings that differ. Any
     * other previous model makes z set both.
     */
    @Override
     public final void A(ViewDataBinding dataBinding, com.airbnb.epoxy.x_2 previousModel) {
        if (!(previousModel instanceof ExtraInfoItemBindingModel)) {
            z(dataBinding);
            return;
        }
        ExtraInfoItemBindingModel that = (ExtraInfoItemBindingModel) previousModel;
        if ((index != null ? !index.equals(that.index) : that.index != null)) {
            dataBinding.setVariable(24, index);
        }
        if ((step != null ? !step.equals(that.step) : that.step != null)) {
            dataBinding.setVariable(68, step);
        }
    }

    /**
     * Setters call r() before writing the field and return this for chaining.
     */
    public final ExtraInfoItemBindingModel setIndex(String index) {
        r();
        this.index = index;
        return this;
    }

    public final ExtraInfoItemBindingModel setStep(String step) {
        r();
        this.step = step;
        return this;
    }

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

    @Override
     public final void c(com.airbnb.epoxy.s_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    /**
     * Strings compare by content, so two instances built from equal text are equal even when the
     * String objects are distinct.
     */
    @Override
     public final boolean equals(Object o) {
        if (o == this){
            return true;
        }
        if (!(o instanceof ExtraInfoItemBindingModel)){
            return false;
        }
        if (!super.equals(o)){
            return false;
        }
        ExtraInfoItemBindingModel that = (ExtraInfoItemBindingModel) o;
        if ((index != null ? !index.equals(that.index) : that.index != null)) {
            return false;
        }
        if ((step != null ? !step.equals(that.step) : that.step != null)) {
            return false;
        }

        return true;
    }

    @Override
     public final int hashCode() {
        // 923521 == 31^4
        int result = super.hashCode() * 923521;
        // Worked example: super.hashCode() 0, index "a" (hash 97) and step null give 97 * 31 + 0 =
        // 3007.
        result = 31 * result + (index != null ? index.hashCode() : 0);
        result = 31 * result + (step != null ? step.hashCode() : 0);
        return result;
    }

    @LayoutRes
    @Override
     public final int k() {
        return 2131558598;
    }

    @Override
     public final com.airbnb.epoxy.x_2 n(long id) {
        super.n(id);
        return this;
    }

    @Override
     public final String toString() {
        return "ExtraInfoItemBindingModel_{" +
                "index=" + index +
                ", step=" + step +
                "}" + super.toString();
    }

    @Override
     public final void u(Object obj) {
        super.B((com.airbnb.epoxy.m_2.a_2) obj);
    }

    @Override
     public final void u(com.airbnb.epoxy.v_2 holder) {
        super.B((com.airbnb.epoxy.m_2.a_2) holder);
    }

    /**
     * index is set before step. If the layout lacks index, IllegalStateException is thrown and
     * step is never set.
     */
    @Override
    public final void z(ViewDataBinding binding) {
        if (!binding.setVariable(24, index)) {
            throw new IllegalStateException("The attribute index was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(68, step)) {
            throw new IllegalStateException("The attribute step was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
