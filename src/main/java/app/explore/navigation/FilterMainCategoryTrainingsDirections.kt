package app.explore.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections

import nl.syrirel.R

/** Opens the filters of the main category with the given id. */
class FilterMainCategoryTrainingsDirections(private val mainCategoryIdExtra: String) : NavDirections {
    override val actionId: Int = R.id.action_toFilterMainCategoryTrainingsActivity

    override val arguments: Bundle
        get() = bundleOf("mainCategoryIdExtra" to mainCategoryIdExtra)
}
