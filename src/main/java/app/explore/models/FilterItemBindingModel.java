package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.callbacks.NullaryFunction;
import app.filter.text.RemoveCallback;

/**
 * Binds a boxed Integer title and a removal callback. title may be null. Integer.equals compares
 * by value, so two boxes holding the same number are equal.
 */
public final class FilterItemBindingModel extends com.airbnb.epoxy.m_2 implements com.airbnb.epoxy.B_2<com.airbnb.epoxy.m_2.a_2>
{
    public Integer title;
    public NullaryFunction onRemove;

    /**
     * Only fields that differ from a previous model of this class are pushed again. Anything else
     * gets the full bind in z.
     */
    @Override
     public final void A(ViewDataBinding dataBinding, com.airbnb.epoxy.x_2 previousModel) {
        if (!(previousModel instanceof FilterItemBindingModel)) {
            z(dataBinding);
            return;
        }
        FilterItemBindingModel that = (FilterItemBindingModel) previousModel;
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            dataBinding.setVariable(71, title);
        }
        if ((onRemove != null ? !onRemove.equals(that.onRemove) : that.onRemove != null)) {
            dataBinding.setVariable(51, onRemove);
        }
    }

    /**
     * A RemoveCallback is kept in the NullaryFunction field, so it has to be assignable to that
     * type.
     */
    public final FilterItemBindingModel setOnRemove(RemoveCallback onRemove) {
        r();
        this.onRemove = onRemove;
        return this;
    }

    public final FilterItemBindingModel setTitle(Integer title) {
        r();
        this.title = title;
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
     * onRemove takes part in equality, so a callback that is not equal to the previous one marks
     * the model as changed.
     */
    @Override
     public final boolean equals(Object o) {
        if (o == this){
            return true;
        }
        if (!(o instanceof FilterItemBindingModel)){
            return false;
        }
        if (!super.equals(o)){
            return false;
        }
        FilterItemBindingModel that = (FilterItemBindingModel) o;
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            return false;
        }
        if ((onRemove != null ? !onRemove.equals(that.onRemove) : that.onRemove != null)) {
            return false;
        }

        return true;
    }

    @Override
     public final int hashCode() {
        // 923521 == 31^4
        int result = super.hashCode() * 923521;
        // Worked example: super.hashCode() 0, title 5 and onRemove null give 5 * 31 + 0 = 155.
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (onRemove != null ? onRemove.hashCode() : 0);
        return result;
    }

    @LayoutRes
    @Override
     public final int k() {
        return 2131558602;
    }

    @Override
     public final com.airbnb.epoxy.x_2 n(long id) {
        super.n(id);
        return this;
    }

    @Override
     public final String toString() {
        // Only title is listed; onRemove is left out.
        return "FilterItemBindingModel_{" +
                "title=" + title +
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
     * title is set before onRemove. If the layout lacks title, IllegalStateException is thrown and
     * onRemove is never set.
     */
    @Override
    public final void z(ViewDataBinding binding) {
        if (!binding.setVariable(71, title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(51, onRemove)) {
            throw new IllegalStateException("The attribute onRemove was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
