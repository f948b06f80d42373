/*
 * Binds one FeedbackQuestionUiModel into a data-binding layout as an Epoxy row. setQuestion flags
 * mutation, addTo records the model's hash, and the bind hooks recheck it, so the question must be
 * set before the model is added. On a rebind, the question is pushed only if it differs from the
 * previous model's. A full bind throws if the layout declares no matching variable.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.feedback3.FeedbackQuestionUiModel;

public final class FeedbackHeaderItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>
{
    public FeedbackQuestionUiModel question;

    @Override
     public final void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A previous model of another type, or none, gets the full bind.
        if (!(previousModel instanceof FeedbackHeaderItemBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        FeedbackHeaderItemBindingModel that = (FeedbackHeaderItemBindingModel) previousModel;
        // Relies on FeedbackQuestionUiModel.equals to decide whether the view needs the new
        // question; equal questions skip the setVariable call.
        if ((question != null ? !question.equals(that.question) : that.question != null)) {
            dataBinding.setVariable(62, question);
        }
    }

    /**
     * Call before adding the model to a controller: onMutation lets Epoxy flag edits to a model
     * that has already been added.
     */
    public final FeedbackHeaderItemBindingModel setQuestion(FeedbackQuestionUiModel question) {
        onMutation();
        this.question = question;
        return this;
    }

    @Override
     public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder o, int i) {
        com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder vdb = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) o;
        String errorMessage = "The model was changed during the bind call.";
        validateStateHasNotChangedSinceAdded(errorMessage, i);
    }

    @Override
     public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder o, int i) {
        com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder vdb = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) o;
        String errorMessage = "The model was changed between being added to the controller and being bound.";
        validateStateHasNotChangedSinceAdded(errorMessage, i);
    }

    @Override
     public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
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
        result = 31 * result + (question != null ? question.hashCode() : 0);
        return result;
    }

    @LayoutRes
    @Override
     public final int getDefaultLayout() {
        return 2131558600;
    }

    @Override
     public final com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
     public final String toString() {
        // Includes the question's own toString, then the base description.
        return "FeedbackHeaderItemBindingModel_{" +
                "question=" + question +
                "}" + super.toString();
    }


    @Override
     public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        if (!binding.setVariable(62, question)) {
            throw new IllegalStateException("The attribute question was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
