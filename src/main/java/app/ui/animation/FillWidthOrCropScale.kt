package app.ui.animation

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ScaleFactor

// Scales to fill the width, but crops when that would leave the destination height uncovered.
internal class FillWidthOrCropScale : ContentScale {

  override fun computeScaleFactor(srcSize: Size, dstSize: Size): ScaleFactor {
    val scaleFactor = ContentScale.FillWidth.computeScaleFactor(srcSize, dstSize)
    val dstHeight = srcSize.height * scaleFactor.scaleY

    // Example: 100x50 into 200x200 scales by 2 to height 100, short of 200, so Crop scales by 4.
    if (dstHeight < dstSize.height) {
      return ContentScale.Crop.computeScaleFactor(srcSize, dstSize)
    }
    return scaleFactor
  }

}
