package app.ui.schedule

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

// Places the filters at the bottom of the layout and, when shown, the banner directly above them.
internal class BannerFiltersPlacement(
    private val bannerShown: Boolean,
    private val bannerPlaceable: Placeable,
    private val layoutHeight: Float,
    private val filtersPlaceable: Placeable
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            if (bannerShown) {
                // The banner's bottom edge meets the filters' top edge. With height 800, banner 60
                // and filters 100, the banner's y is 640 and the filters' y is 700.
                bannerPlaceable.placeRelative(
                    0,
                    (layoutHeight - bannerPlaceable.height - filtersPlaceable.height).roundToInt()
                )
            }
            // The filters' position never depends on the banner.
            filtersPlaceable.placeRelative(
                0,
                (layoutHeight - filtersPlaceable.height).roundToInt()
            )
        }
    }
}
