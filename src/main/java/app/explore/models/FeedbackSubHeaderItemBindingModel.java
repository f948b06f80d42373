/*
 * Binds one FeedbackQuestionUiModel into its own data-binding layout as an Epoxy row, with the
 * same flow as the header row model. Setters flag mutation, addTo records the hash, and the pre-
 * and post-bind hooks recheck it. A rebind against a previous model of this type pushes the
 * question only if it changed. Otherwise it is set in full, and a missing layout variable throws.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.feedback3.FeedbackQuestionUiModel;

public final class FeedbackSubHeaderItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>
{
    public FeedbackQuestionUiModel question;

    @Override
     public final void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // The instanceof check excludes the header model too, so switching from a header row to
        // this one always takes the full bind.
        if (!(previousModel instanceof FeedbackSubHeaderItemBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        FeedbackSubHeaderItemBindingModel that = (FeedbackSubHeaderItemBindingModel) previousModel;
        // The same variable slot as the header model's question, written here into this model's
        // layout, and only when the question differs from the previous model's.
        if ((question != null ? !question.equals(that.question) : that.question != null)) {
            dataBinding.setVariable(62, question);
        }
    }

    /**
     * Assign before addTo; onMutation lets Epoxy catch later edits.
     */
    public final FeedbackSubHeaderItemBindingModel setQuestion(FeedbackQuestionUiModel question) {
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
        if (!(o instanceof FeedbackSubHeaderItemBindingModel)){
            return false;
        }
        if (!super.equals(o)){
            return false;
        }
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
        result = 31 * result + (question != null ? question.hashCode() : 0);
        return result;
    }

    @LayoutRes
    @Override
     public final int getDefaultLayout() {
        return 2131558601;
    }

    @Override
     public final com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
     public final String toString() {
        return "FeedbackSubHeaderItemBindingModel_{" +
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
