package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.feedback3.FeedbackQuestionUiModel;

/**
 * Same variable id and value type as the header model, but a different layout. Because equals
 * checks this class, swapping one for the other always counts as a change.
 */
public final class FeedbackSubHeaderItemBindingModel extends com.airbnb.epoxy.m_2 implements com.airbnb.epoxy.B_2<com.airbnb.epoxy.m_2.a_2>
{
    public FeedbackQuestionUiModel question;

    /**
     * Only an unequal question is rebound. A header model in the previous slot fails the
     * instanceof check and forces a full bind.
     */
    @Override
     public final void A(ViewDataBinding dataBinding, com.airbnb.epoxy.x_2 previousModel) {
        if (!(previousModel instanceof FeedbackSubHeaderItemBindingModel)) {
            z(dataBinding);
            return;
        }
        FeedbackSubHeaderItemBindingModel that = (FeedbackSubHeaderItemBindingModel) previousModel;
        if ((question != null ? !question.equals(that.question) : that.question != null)) {
            dataBinding.setVariable(62, question);
        }
    }

    public final FeedbackSubHeaderItemBindingModel setQuestion(FeedbackQuestionUiModel question) {
        r();
        this.question = question;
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

    @Override
     public final boolean equals(Object o) {
        if (o == this){
            return true;
        }
        if (!(o instanceof FeedbackSubHeaderItemBindingModel)){
            return false;
        }
        if (!super.equals(o)){
            return false;
        }
        // Two nulls are equal here; a null and a non-null question are not.
        FeedbackSubHeaderItemBindingModel that = (FeedbackSubHeaderItemBindingModel) o;
        if ((question != null ? !question.equals(that.question) : that.question != null)) {
            return false;
        }

        return true;
    }

    @Override
     public final int hashCode() {
        // 923521 == 31^4
        int result = super.hashCode() * 923521;
        // Example: super.hashCode() 0 and question null give 0. A non-null question adds its own
        // hash on top of super.hashCode() * 923521 * 31.
        result = 31 * result + (question != null ? question.hashCode() : 0);
        return result;
    }

    @LayoutRes
    @Override
     public final int k() {
        return 2131558601;
    }

    @Override
     public final com.airbnb.epoxy.x_2 n(long id) {
        super.n(id);
        return this;
    }

    @Override
     public final String toString() {
        return "FeedbackSubHeaderItemBindingModel_{" +
                "question=" + question +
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
     * Full bind of the single variable. It fails with IllegalStateException if the layout does not
     * declare it.
     */
    @Override
    public final void z(ViewDataBinding binding) {
        if (!binding.setVariable(62, question)) {
            throw new IllegalStateException("The attribute question was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
