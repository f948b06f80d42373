package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.feedback3.FeedbackQuestionUiModel;

/**
 * Binds one FeedbackQuestionUiModel to layout variable 62. The sub-header model binds the same
 * type to the same variable id. Both classes are final and equals checks this class, so a header
 * and a sub-header are never equal.
 */
public final class FeedbackHeaderItemBindingModel extends com.airbnb.epoxy.m_2 implements com.airbnb.epoxy.B_2<com.airbnb.epoxy.m_2.a_2>
{
    public FeedbackQuestionUiModel question;

    /**
     * A previous sub-header, or any other class, fails the instanceof check and gets the full bind
     * in z.
     */
    @Override
     public final void A(ViewDataBinding dataBinding, com.airbnb.epoxy.x_2 previousModel) {
        if (!(previousModel instanceof FeedbackHeaderItemBindingModel)) {
            z(dataBinding);
            return;
        }
        FeedbackHeaderItemBindingModel that = (FeedbackHeaderItemBindingModel) previousModel;
        if ((question != null ? !question.equals(that.question) : that.question != null)) {
            dataBinding.setVariable(62, question);
        }
    }

    /**
     * r() runs before question is written; the setter returns this for chaining.
     */
    public final FeedbackHeaderItemBindingModel setQuestion(FeedbackQuestionUiModel question) {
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
        if (!(o instanceof FeedbackHeaderItemBindingModel)){
            return false;
        }
        if (!super.equals(o)){
            return false;
        }
        // question is compared with FeedbackQuestionUiModel.equals; null matches only null.
        FeedbackHeaderItemBindingModel that = (FeedbackHeaderItemBindingModel) o;
        if ((question != null ? !question.equals(that.question) : that.question != null)) {
            return false;
        }

        return true;
    }

    @Override
     public final int hashCode() {
        // 923521 == 31^4
        int result = super.hashCode() * 923521;
        // Example: super.hashCode() 1 and question null give 923521 * 31 = 28629151.
        result = 31 * result + (question != null ? question.hashCode() : 0);
        return result;
    }

    @LayoutRes
    @Override
     public final int k() {
        return 2131558600;
    }

    @Override
     public final com.airbnb.epoxy.x_2 n(long id) {
        super.n(id);
        return this;
    }

    @Override
     public final String toString() {
        return "FeedbackHeaderItemBindingModel_{" +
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
     * Throws IllegalStateException when the layout has no variable for question.
     */
    @Override
    public final void z(ViewDataBinding binding) {
        if (!binding.setVariable(62, question)) {
            throw new IllegalStateException("The attribute question was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
