/*
 * Exposes one lazily built FillWidthOrCropScale, shared by every read of customContentScale.
 */
package app.ui.animation

import androidx.compose.ui.layout.ContentScale

private val contentScaleLazy = lazy { FillWidthOrCropScale() }

val ContentScale.Companion.customContentScale: ContentScale
  get() = contentScaleLazy.value
