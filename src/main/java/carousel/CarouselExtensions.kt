/*
 * Plain function wrappers that let carousel setup code call the ui5 view helpers and Epoxy's
 * Carousel methods. The imports are aliased because the wrappers here have the same names.
 */
package carousel

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import app.ui5.clearItemDecorations
import com.airbnb.epoxy.Carousel
import app.ui5.setDefaultBackground as setViewDefaultBackground
import app.ui5.setMarginsFromDimens as setViewMarginsFromDimens

/** Removes every item decoration of the carousel. */
fun resetCarouselDecorations(modelView: RecyclerView) = modelView.clearItemDecorations()

/** Drops the carousel's padding, so only the spacing set afterwards applies. */
fun resetCarouselLayout(modelView: RecyclerView) = modelView.setPadding(0, 0, 0, 0)

/**
 * Without the alias, this call would resolve to this extension itself.
 */
fun Carousel.setDefaultBackground() = setViewDefaultBackground()

fun applyCarouselItemSpacing(carousel: Carousel, @DimenRes spacingRes: Int) = carousel.setItemSpacingRes(spacingRes)

/**
 * The arguments come in start, end, top, bottom order but are passed on as start, top, end,
 * bottom.
 */
fun setMarginsFromDimens(
    recyclerView: RecyclerView,
    @DimenRes startRes: Int,
    @DimenRes endRes: Int,
    @DimenRes topRes: Int,
    @DimenRes bottomRes: Int,
) = recyclerView.setViewMarginsFromDimens(startRes, topRes, endRes, bottomRes)
