/*
 * Forwards ViewPager2 page-change events to three optional lambdas; a null lambda ignores its
 * event. scrolled receives position, offset fraction and offset pixels in that order.
 */
package app.ui5

import androidx.viewpager2.widget.ViewPager2

class ViewPager2Callback(
        private val scrolled: ((Int, Float, Int) -> Unit)?,
        private val selected: ((Int) -> Unit)?,
        private val scrollStateChanged: ((Int) -> Unit)?
): ViewPager2.OnPageChangeCallback(){

    override fun onPageScrollStateChanged(state: Int) {
        scrollStateChanged?.invoke(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        scrolled?.invoke(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        selected?.invoke(position)
    }
}
