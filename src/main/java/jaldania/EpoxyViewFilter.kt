package jaldania

import com.airbnb.epoxy.Carousel

/**
 * Keeps only children that are Carousels, so the binder may cast them.
 */
object EpoxyViewFilter : (Any?) -> Boolean {
  override fun invoke(view: Any?): Boolean {
    return view is Carousel
  }
}
