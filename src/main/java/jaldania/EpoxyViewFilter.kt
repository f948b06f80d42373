package jaldania

import com.airbnb.epoxy.h

/**
 * Keeps only children that are h, so the binder may cast them.
 */
object EpoxyViewFilter : (Any?) -> Boolean {
  override fun invoke(view: Any?): Boolean {
    return view is h
  }
}
