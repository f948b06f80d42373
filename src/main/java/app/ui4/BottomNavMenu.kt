/*
 * Holds two fixed bottom navigation item lists and fills a BottomNavigationView menu from either
 * one. populateMenu clears the menu, adds one entry per list item in list order, then walks the
 * menu alongside the list to set each icon from a themed drawable attribute, else from a themed
 * Lottie animation, else no icon.
 */
package app.ui4

import android.util.TypedValue
import android.view.Menu
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import app.ui.menu.MenuItemStructureUIModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import nl.syrirel.app.R

object BottomNavMenu {
    /**
     * Items of the default menu.
     * Shown in this exact order.
     */
    @JvmField
    val defaultItems: List<MenuItemStructureUIModel> = listOf(
        MenuItemStructureUIModel(
            id = R.id.bottom_nav_schedule,
            label = R.string.bottom_nav_schedule,
            icon = R.attr.iconSchedule,
            lottieAnimation = R.attr.iconLotSchedule,
        ),
        MenuItemStructureUIModel(
            id = R.id.bottom_nav_more,
            label = R.string.bottom_nav_more,
            icon = R.attr.iconMore,
            lottieAnimation = R.attr.iconLotMore,
        ),
        MenuItemStructureUIModel(
            id = R.id.bottom_nav_booked,
            label = R.string.bottom_nav_booked,
            icon = R.attr.iconBooked,
            lottieAnimation = R.attr.iconLotBooked,
        ),
        MenuItemStructureUIModel(
            id = R.id.bottom_nav_now,
            label = R.string.bottom_nav_now,
            icon = R.attr.iconNow,
            lottieAnimation = R.attr.iconLotNow,
        ),
    )

    /**
     * Items of the extra menu.
     */
    @JvmField
    val extraItems: List<MenuItemStructureUIModel> = listOf(
        MenuItemStructureUIModel(
            id = R.id.bottom_nav_stay_connected,
            label = R.string.bottom_nav_stay_connected,
            icon = null,
            lottieAnimation = R.attr.iconLotConnect,
        ),
        MenuItemStructureUIModel(
            id = R.id.bottom_nav_more,
            label = R.string.bottom_nav_more,
            icon = R.attr.iconMore,
            lottieAnimation = R.attr.iconLotMore,
        ),
        MenuItemStructureUIModel(
            id = R.id.bottom_nav_support,
            label = null,
            icon = null,
            lottieAnimation = null,
        ),
        MenuItemStructureUIModel(
            id = R.id.bottom_nav_schedule,
            label = R.string.bottom_nav_schedule,
            icon = R.attr.iconSchedule,
            lottieAnimation = R.attr.iconLotSchedule,
        ),
        MenuItemStructureUIModel(
            id = R.id.bottom_nav_booked,
            label = R.string.bottom_nav_booked,
            icon = R.attr.iconBooked,
            lottieAnimation = R.attr.iconLotBooked,
        ),
    )

    /**
     * Replaces the whole menu, so calling it again with the other list swaps the items instead of
     * appending them.
     */
    @JvmStatic
    fun populateMenu(
        bottomNav: BottomNavigationView,
        menuItems: List<MenuItemStructureUIModel>,
    ) {
        val menu = bottomNav.menu
        menu.clear()
        // Menu.NONE as the order keeps insertion order, which lets the icon loop below pair menu
        // position i with menuItems[i]; a null label falls back to bottom_nav_empty, as for the
        // support item in extraItems.
        menuItems.forEach { item ->
            menu.add(Menu.NONE, item.id, Menu.NONE, item.label ?: R.string.bottom_nav_empty)
        }
        // Resolve each icon from the theme, falling back to the animated icon
        menu.iterator().withIndex().forEach { (i, menuItem) ->
            val currentItem = menuItems.getOrNull(i)
            // A missing list entry or a null icon attribute both lead to the Lottie fallback; for
            // example, the stay-connected item has no icon attribute and gets its Lottie icon.
            val iconAttr = currentItem?.icon
            val iconAttrContext = bottomNav.context
            menuItem.icon = iconAttr?.let {
                val typedValue = TypedValue()
                // resolveRefs is true, so an attribute pointing at another reference is followed
                // to the final resource id.
                iconAttrContext?.theme?.resolveAttribute(iconAttr, typedValue, true)
                // resourceId stays 0 when the theme does not define the attribute, which the when
                // below treats as missing.
                val resId = typedValue.resourceId
                when {
                    // A null from getDrawable also falls through the elvis operator to the Lottie
                    // branch.
                    resId != 0 -> ContextCompat.getDrawable(iconAttrContext, resId)
                    else -> null
                }
            } ?: run {
                val lottieAnimation = currentItem?.lottieAnimation
                val lotContext = bottomNav.context
                // With no Lottie attribute, or one resolving to 0, the item ends up with a null
                // icon, as the support item in extraItems does.
                lottieAnimation?.let {
                    val typedValue = TypedValue()
                    lotContext?.theme?.resolveAttribute(lottieAnimation, typedValue, true)
                    val resId = typedValue.resourceId
                    when {
                        // The composition is loaded through the application context and cached
                        // under the key Lottie builds from that context and resId.
                        resId != 0 -> LottieDrawable().apply {
                            // fromRawResSync parses on the calling thread, so each uncached Lottie
                            // icon is loaded during populateMenu.
                            val applicationContext = lotContext.applicationContext
                            setComposition(
                                LottieCompositionFactory.fromRawResSync(
                                    applicationContext,
                                    resId,
                                ).value,
                            )
                        }
                        else -> null
                    }
                }
            }
        }
    }
}
