/*
 * Adapts a TabLayout tab listener to up to three optional lambdas, passing each event's tab
 * unchanged; an event whose callback is null is ignored.
 */
package app.ui5

import com.google.android.material.tabs.TabLayout

/**
 * A [TabLayout.OnTabSelectedListener] that forwards each tab event to an optional callback.
 */
class TabSelectionListener(
	val selectedCallback: ((tab: TabLayout.Tab) -> Unit)? = null,
	val unselectedCallback: ((tab: TabLayout.Tab) -> Unit)? = null,
	val reselectedCallback: ((tab: TabLayout.Tab) -> Unit)? = null
) : TabLayout.OnTabSelectedListener {
	/**
	 * Fires when the tab that is already selected is tapped again, not when selection moves to it.
	 */
	override fun onTabReselected(tab: TabLayout.Tab) {
		reselectedCallback?.invoke(tab)
	}

	override fun onTabSelected(tab: TabLayout.Tab) {
		selectedCallback?.invoke(tab)
	}

	override fun onTabUnselected(tab: TabLayout.Tab) {
		unselectedCallback?.invoke(tab)
	}
}
