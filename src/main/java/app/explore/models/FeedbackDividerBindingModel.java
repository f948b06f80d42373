package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

/**
 * Has no fields, so its bound content never varies. Equality and hash rest on super alone.
 */
public final class FeedbackDividerBindingModel extends com.airbnb.epoxy.m_2 implements com.airbnb.epoxy.B_2<com.airbnb.epoxy.m_2.a_2>
{

    /**
     * With a previous model of this same class there is nothing to rebind, so the binding is left
     * untouched.
     */
    @Override
     public final void A(ViewDataBinding dataBinding, com.airbnb.epoxy.x_2 previousModel) {
        if (!(previousModel instanceof FeedbackDividerBindingModel)) {
            z(dataBinding);
            return;
        }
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

    @Override
     public final boolean equals(Object o) {
        if (o == this){
            return true;
        }
        if (!(o instanceof FeedbackDividerBindingModel)){
            return false;
        }
        if (!super.equals(o)){
            return false;
        }
        return true;
    }

    @Override
     public final int hashCode() {
        // 923521 == 31^4
        int result = super.hashCode() * 923521;
        // Example: super.hashCode() of 2 gives 2 * 923521 = 1847042.
        return result;
    }

    @LayoutRes
    @Override
     public final int k() {
        return 2131558599;
    }

    @Override
     public final com.airbnb.epoxy.x_2 n(long id) {
        super.n(id);
        return this;
    }

    @Override
     public final String toString() {
        return "FeedbackDividerBindingModel_{" +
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
     * No variables to set, so a full bind leaves the binding as it is.
     */
    @Override
    public final void z(ViewDataBinding binding) {
    }
}
