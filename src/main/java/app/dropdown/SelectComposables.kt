/*
 * Builds composable content for dropdown pickers and an icon toggle, each stored as a lambda value
 * on one object. Each picker lambda remembers a six-entry option state and shows it in
 * AppDropdownMenu inside a full-size Box aligned to the top start. The menu's onChange result is
 * written back into that state, which recomposes the menu with the new value. The pickers differ
 * in how onChange updates the state, whether false follows modifier, and whether an entry starts
 * disabled.
 */
package app.dropdown

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.Spacing
import app.theme2.ThemeLocals
import options.Option
import options.OptionsUpdater

object SelectComposables {
    /**
     * Each pick rebuilds the state through OptionsUpdater.withOption from the current items and
     * the chosen option, so the state keeps the whole list rather than only the choice.
     */
    val plainPickerContent: @Composable () -> Unit = {
        var items by remember {
            // remember has no keys, so the list survives recompositions but is built afresh
            // whenever this content leaves composition and enters it again.
            mutableStateOf(
                M7.a_2.a(
                    arrayOf(
                        OptionsUpdater.item("Item 1"),
                        OptionsUpdater.item("Item 2"),
                        OptionsUpdater.item("Item 3"),
                        OptionsUpdater.item("Item 4"),
                        OptionsUpdater.item("Item 5"),
                        OptionsUpdater.item("Item 6"),
                    )
                )
            )
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeLocals.dimensLocal.current.spacing14Alt),
            contentAlignment = Alignment.TopStart,
        ) {
            AppDropdownMenu(
                items = items,
                label = { it },
                value = { it },
                hint = "Select item",
                onChange = { option -> items = OptionsUpdater.withOption(items, option) },
                modifier = Modifier.padding(Spacing.spacing16),
            )
        }
    }

    /**
     * onChange assigns the callback value straight to items, so AppDropdownMenu must hand back a
     * value of the list's own type, and OptionsUpdater is used only to build the starting list.
     */
    val altPickerContent: @Composable () -> Unit = {
        var items by remember {
            mutableStateOf(
                M7.a_2.a(
                    arrayOf(
                        OptionsUpdater.item("Item 1"),
                        OptionsUpdater.item("Item 2"),
                        OptionsUpdater.item("Item 3"),
                        OptionsUpdater.item("Item 4"),
                        OptionsUpdater.item("Item 5"),
                        OptionsUpdater.item("Item 6"),
                    )
                )
            )
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeLocals.dimensLocal.current.spacing14Alt),
            contentAlignment = Alignment.TopStart,
        ) {
            // false is passed by position to the parameter after modifier, and its effect is
            // decided inside AppDropdownMenu.
            AppDropdownMenu(
                items = items,
                label = { it },
                value = { it },
                hint = "Select item",
                onChange = { option -> items = option },
                modifier = Modifier.padding(Spacing.spacing16),
                false,
            )
        }
    }

    /**
     * This follows the same flow as plainPickerContent, but it also passes false after modifier.
     */
    val disabledPickerContent: @Composable () -> Unit = {
        var items by remember {
            // The third entry is built with Option and disabled = true rather than with
            // OptionsUpdater.item.
            mutableStateOf(
                M7.a_2.a(
                    arrayOf(
                        OptionsUpdater.item("Item 1"),
                        OptionsUpdater.item("Item 2"),
                        Option("Item 3", disabled = true),
                        OptionsUpdater.item("Item 4"),
                        OptionsUpdater.item("Item 5"),
                        OptionsUpdater.item("Item 6"),
                    )
                )
            )
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeLocals.dimensLocal.current.spacing14Alt),
            contentAlignment = Alignment.TopStart,
        ) {
            AppDropdownMenu(
                items = items,
                label = { it },
                value = { it },
                hint = "Select item",
                onChange = { option -> items = OptionsUpdater.withOption(items, option) },
                modifier = Modifier.padding(Spacing.spacing16),
                false,
            )
        }
    }

    /**
     * This is an AnimatedContent content lambda keyed on a Boolean. True draws the logo tinted
     * with the theme's iconColor, and false draws an empty Spacer of the same 24.dp, so the slot
     * keeps its size while the content swaps.
     */
    val iconSwapContent: @Composable AnimatedContentScope.(Boolean) -> Unit = {
        if (it)
        Icon(
                painter = painterResource(R.drawable.ic_logo_units),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ThemeLocals.dimensLocal.current.iconColor,
            )
        else
            Spacer(modifier = Modifier.size(24.dp))
    }
}
