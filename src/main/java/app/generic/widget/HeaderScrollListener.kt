/*
 * Fades the toolbar between two states as a RecyclerView scrolls. onScrolled recomputes a Boolean,
 * and the observable delegate animates only when that value flips. In main-header mode the back
 * button fades in while the title, back area and separator fade out, and leaving the mode reverses
 * all four. Each fade is a 300 ms alpha animator that hands its view to a small callback class,
 * and the four fades run together in one AnimatorSet.
 */
package app.generic.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.ViewUtils
import app.ui5.AnimatorCallbacks
import kotlin.math.abs
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import nl.syrirel.R
import nl.syrirel.databinding.ViewStatefulBackButtonToolbarBinding

@StabilityInferred(parameters = 0)
class HeaderScrollListener(
    private val binding: ViewStatefulBackButtonToolbarBinding,
    private val mainHeaderPredicate: (Int) -> Boolean,
) : RecyclerView.OnScrollListener() {

    /**
     * Starts false, so a scroll that yields false on the first event animates nothing.
     */
    private inner class IsMainHeaderObservable : ObservableProperty<Boolean>(false) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            // onScrolled assigns the value on every scroll event; without this guard each event
            // would restart all four fades.
            if (oldValue == newValue)
                return

            val titleAnimatorM = createFadeAnimator(
                binding.titleText, !newValue, TitleFadeCallback(newValue)
            )
            val backAreaAnimatorM = createFadeAnimator(
                binding.backArea, !newValue, LightBackButtonFadeCallback(newValue)
            )
            val backButtonAnimatorM = createFadeAnimator(
                binding.backButton, newValue, DarkBackButtonFadeCallback(newValue)
            )
            val separatorAnimatorM = createFadeAnimator(
                binding.separator, !newValue, HeaderBackgroundFadeCallback(newValue)
            )

            val separatorAnimator = AnimatorSet().apply {
                playTogether(
                    listOf(titleAnimatorM, backAreaAnimatorM, backButtonAnimatorM, separatorAnimatorM)
                )
            }

            separatorAnimator.start()

        }
    }

    private val isMainHeaderDelegate = IsMainHeaderObservable()

    private var isMainHeader by isMainHeaderDelegate

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Any other layout manager leaves the current state untouched.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        isMainHeader =
            mainHeaderPredicate(firstVisibleItemPosition) &&
                    recyclerView.context?.let {
                        val headerHeight =
                            it.resources.getDimensionPixelSize(R.dimen.small_toolbar_height)

                        // Null when the position has no laid-out view, which makes the result
                        // false.
                        val firstView = layoutManager.findViewByPosition(
                            firstVisibleItemPosition
                        )

                        // Example: if the toolbar height resolves to 168 px, a first row whose
                        // bottom is at 200 keeps main-header mode, and one whose bottom is at 100
                        // leaves it.
                        firstView != null && abs(firstView.bottom) >= headerHeight
                    } ?: false
    }

    // region Static members
    companion object {
        private fun createFadeAnimator(
            view: View, show: Boolean, onAnimationEnd: (View, Animator) -> Unit
        ): ObjectAnimator {
            // Only views being shown go through ViewUtils.prepare before animating.
            if (show) {
                ViewUtils.prepare(view)
            }
            val interpolator = FastOutSlowInInterpolator()
            // With a single target value the animator starts from the view's current alpha, so a
            // reversal mid-fade continues from where the last fade left off.
            val translateYAnimator =
                if (show) ObjectAnimator.ofFloat(view, "alpha", 1f).apply {
                    duration = 300
                    setInterpolator(interpolator)
                } else ObjectAnimator.ofFloat(view, "alpha", 0f).apply {
                    duration = 300
                    setInterpolator(interpolator)
                }
            // DualActionLambda type 0 passes the Animator and this view to the callback; it fills
            // the second of the four AnimatorCallbacks slots.
            translateYAnimator.addListener(
                AnimatorCallbacks(null, DualActionLambda(0, onAnimationEnd, view), null, null)
            )

            return translateYAnimator
        }
    }
    // endregion
}
