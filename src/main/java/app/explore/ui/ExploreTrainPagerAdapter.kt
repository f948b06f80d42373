/*
 * Feeds a ViewPager either three loading placeholders or one card per explore train item,
 * depending on loadState. Every page is built fresh in instantiateItem, added to the container and
 * used as its own key, and destroyItem removes it again. Because getItemPosition always answers
 * POSITION_NONE, calling notifyDataSetChanged after setting items or loadState rebuilds all pages.
 */
package app.explore.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.bindings.setOnDebouncedClick
import app.livedata.UiState
import app.ui.explore.ExploreTrainItem
import app.ui.explore.ExploreTrainLoadingView
import app.ui.explore.ExploreTrainView
import app.ui.setLeftMargin
import app.ui.setRightMargin
import nl.syrirel.R

class ExploreTrainPagerAdapter : PagerAdapter() {
    var items: List<ExploreTrainItem> = emptyList()
    var loadState: UiState = UiState.IdleState

    /**
     * While loading, three loading placeholders are shown whatever items holds. Otherwise there is
     * one page per item, so an empty list shows no pages.
     */
    override fun getCount() = if (loadState is UiState.LoadingState) 3 else items.size

    override fun isViewFromObject(view: View, obj: Any) = view == obj as? View

    override fun getItemPosition(obj: Any) = POSITION_NONE

    /**
     * Each page takes 90% of the pager width, so part of the next page shows beside it.
     */
    override fun getPageWidth(position: Int) = 0.9f

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        if (loadState is UiState.LoadingState) {
            ExploreTrainLoadingView(container.context).apply {
                // Margin pairs are matched by position from 0 to 2. getOrNull leaves any higher
                // position with its default margins.
                listOf(
                    ExploreTrainMargins(R.dimen.spacing_04, R.dimen.spacing_05),
                    ExploreTrainMargins(R.dimen.spacing_03, R.dimen.spacing_05),
                    ExploreTrainMargins(R.dimen.spacing_03, R.dimen.spacing_04)
                ).getOrNull(position)?.let { margins ->
                    val root = getBinding().root
                    setLeftMargin(root.resources.getDimensionPixelSize(margins.leftResId), root)
                    setRightMargin(root.resources.getDimensionPixelSize(margins.rightResId), root)
                }
                container.addView(this)
            }
        } else {
            ExploreTrainView(container.context, null, 0).apply {
                val trainView = this
                // A position past the end of items gives a blank card that is still added to the
                // container.
                items.getOrNull(position)?.let { item ->
                    getBinding().apply {
                        backgroundImage.setImageResource(item.heroResId)
                        title.text = item.titleText
                        subtitle.text = item.subtitleText
                        root.context?.let { context ->
                            setLeftMargin(context.resources.getDimensionPixelSize(item.leftMarginDefaultResId), root)
                            setRightMargin(context.resources.getDimensionPixelSize(item.rightMarginDefaultResId), root)
                        }
                        // The transition names include the item's targetId, so each card's views
                        // get names that differ from other cards' for the shared element
                        // transition.
                        ExploreTrainView.applyTransitionName(backgroundImage, R.string.transition_name_explore_train_background, item.targetId)
                        ExploreTrainView.applyTransitionName(shadow, R.string.transition_name_explore_train_shadow, item.targetId)
                        ExploreTrainView.applyTransitionName(backButton, R.string.transition_name_explore_train_back_button, item.targetId)
                        // Clicks are debounced, and the item's onClick receives the same three
                        // views that were just given transition names.
                        root.setOnDebouncedClick {
                            item.onClick(backgroundImage, shadow, backButton)
                        }
                    }
                }
                container.addView(this)
            }
        }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as? View)
    }
}
