package app.ui.explore

import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

/**
 * One page of the explore deeplinks pager: its texts, its hero image, its side margins and what a
 * tap does. The tap gets the page's background, shadow and back button, the shared elements of
 * the screen it opens.
 */
data class ExploreTrainItem(
    val targetId: String?,
    val titleText: String,
    val subtitleText: String,
    @DimenRes val leftMarginDefaultResId: Int,
    @DimenRes val rightMarginDefaultResId: Int,
    @DrawableRes val heroResId: Int,
    val onClick: (View, View, View) -> Unit,
)
