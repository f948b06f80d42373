/*
 * An Epoxy list model that binds an NPS rating question as data-binding variable 62 and a callback
 * taking an Integer as variable 50 into one layout. setQuestion and setOnRatingChanged fill the
 * fields before the model is added to a controller. From then on, handlePreBind and handlePostBind
 * throw if either has changed. A rebind over an earlier instance of this class updates only the
 * variable that differs, while any other bind sets both and throws if the layout lacks one.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.feedback3.FeedbackQuestionUiModel;

public final class NpsRatingItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
    /**
     * Stored and passed to the layout only; this class never invokes it.
     */
    public kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onRatingChanged;
    public FeedbackQuestionUiModel.NPSRatingUIModel question;

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof NpsRatingItemModel)) {
            setDataBindingVariables(binding);
            return;
        }
        NpsRatingItemModel that = (NpsRatingItemModel) previousModel;
        // Example: the same question with a new callback instance pushes only variable 50. A
        // question that no longer equals the previous one pushes 62 even when the callback is the
        // same object.
        if (this.question != null ? !this.question.equals(that.question) : that.question != null) {
            binding.setVariable(62, this.question);
        }
        if (this.onRatingChanged != null ? !this.onRatingChanged.equals(that.onRatingChanged) : that.onRatingChanged != null) {
            binding.setVariable(50, this.onRatingChanged);
        }
    }

    public NpsRatingItemModel setQuestion(FeedbackQuestionUiModel.NPSRatingUIModel question) {
        onMutation();
        this.question = question;
        return this;
    }

    public NpsRatingItemModel setOnRatingChanged(kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onRatingChanged) {
        onMutation();
        this.onRatingChanged = onRatingChanged;
        return this;
    }

    @Override
    public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Must follow super.addTo so the state recorded for the bind checks belongs to a model
        // already in the controller.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NpsRatingItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NpsRatingItemModel that = (NpsRatingItemModel) o;
        that.getClass();
        // Both fields must match for equality, and null matches only null.
        if (this.question == null ? that.question != null : !this.question.equals(that.question)) {
            return false;
        }
        if (this.onRatingChanged != null) {
            if (this.onRatingChanged.equals(that.onRatingChanged)) {
                return true;
            }
        } else if (that.onRatingChanged == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Wrapping int arithmetic; a base hash of 2 with both fields null gives 2 × 28629151 × 31
        // = 1775007362.
        return (((super.hashCode() * 28629151) + (this.question != null ? this.question.hashCode() : 0)) * 31) + (this.onRatingChanged != null ? this.onRatingChanged.hashCode() : 0);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return 2131558638;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // onRatingChanged is not printed, so models that differ only in the callback print alike.
        return "NpsRatingItemBindingModel_{question=" + this.question + "}" + super.toString();
    }


    @Override
    public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind((DataBindingHolder) holder);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // The question is set first, so a layout without variable 50 throws after 62 is already
        // set.
        if (!binding.setVariable(62, this.question)) {
            throw new IllegalStateException("The attribute question was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(50, this.onRatingChanged)) {
            throw new IllegalStateException("The attribute onRatingChanged was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Both fields start null and bind as null if their setters are skipped.
     */
    public NpsRatingItemModel() {
    }
}
