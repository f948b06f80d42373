/*
 * Leaves each pager tab blank when a TabLayoutMediator configures it, and holds two static helpers
 * for integer combining and string joining.
 */
package app.awards.recent

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AwardsTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Tabs get no text or icon.
    }

    companion object {
        /**
         * Int arithmetic wraps silently on overflow.
         */
        @JvmStatic
        fun combineHash(first: Int, second: Int, factor: Int, addend: Int): Int {
            // For example, combineHash(2, 3, 4, 1) = (2 + 3) * 4 + 1 = 21.
            return (first + second) * factor + addend
        }

        @JvmStatic
        fun concat(first: String, second: String, third: String): StringBuilder {
            // Returns the builder so callers can keep appending.
            return StringBuilder(first).append(second).append(third)
        }
    }
}
