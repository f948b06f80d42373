/*
 * Epoxy row model that binds one title into the recent-title layout; equals and hashCode add the
 * title to the base comparison, so a changed title makes Epoxy rebind the row.
 */
package models

import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import nl.syrirel.BR
import nl.syrirel.R

/** A headline row of a training list (R.layout.list_explore_recent_title_item): its title. */
class AnimateOffsetEffect : DataBindingEpoxyModel() {
    private var title: String? = null

    fun setTitle(title: String) = apply { onMutation(); this.title = title }

    override fun getDefaultLayout(): Int = R.layout.list_explore_recent_title_item

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        binding.setVariable(BR.title, title)
    }

    override fun equals(other: Any?): Boolean = other is AnimateOffsetEffect && super.equals(other) && title == other.title

    /**
     * A null title hashes as 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int = super.hashCode() * 31 + title.hashCode()
}
