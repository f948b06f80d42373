/*
 * Supplies fixed drawable resource ids for the banner's loading, error and empty icon slots.
 */
package app.banner

import app.ui.resources.IconResources
import nl.syrirel.R

/**
 * Handles Icon resolution configurations for Banner.
 */
class BannerIconIds : IconResources {

    override val loadingIcon: Int = R.drawable.ic_close_24dp

    override val errorIcon: Int = R.drawable.ic_checkmark_24dp

    override val emptyIcon: Int = R.drawable.ic_background
}
