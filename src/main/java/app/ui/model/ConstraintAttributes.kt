/*
 * Optional dimension resource ids for four paddings and item spacing, each defaulting to null.
 */
package app.ui.model

import androidx.annotation.DimenRes

data class ConstraintAttributes(
    @DimenRes val topPadding: Int? = null,
    @DimenRes val bottomPadding: Int? = null,
    @DimenRes val startPadding: Int? = null,
    @DimenRes val endPadding: Int? = null,
    @DimenRes val itemSpacing: Int? = null,
)
