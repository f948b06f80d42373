package app.explore.ui

import androidx.annotation.DimenRes

/** The left and right margins of a placeholder page of the deeplinks pager. */
data class ExploreTrainMargins(@DimenRes val leftResId: Int, @DimenRes val rightResId: Int)
