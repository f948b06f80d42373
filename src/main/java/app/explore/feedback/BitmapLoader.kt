/*
 * Implements one callable whose kind picks the work. Kinds 0 and 1 start collecting a view model's
 * pending flow and return that model's state, kinds 2 and 4 read a page number, and kind 3
 * delegates to the recents controller. Any other kind decodes an ImageRequest into a DecodedImage.
 * The decode first reads only the bounds from a peeked buffer. From those bounds and the request
 * options it then picks the EXIF orientation, config, color space and sample/density scaling, and
 * decodes the same buffered bytes for real. A flip or rotation is finally redrawn into a new
 * bitmap and wrapped in a BitmapDrawable.
 */
package app.explore.feedback

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.exifinterface.media.ExifInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import app.ui.util.launchCollect
import bytestream.ByteSourceInputStream
import flowops.asReadOnly
import imagedecode.DecodedImage
import imagedecode.ExifOrientation
import imagedecode.ExifStream
import imagedecode.ImageRequest
import imagedecode.MimeTypes
import imagedecode.Paints
import imagedecode.ScaledMetadata
import imagesize.ImageTransforms
import imageutil.ConfigUtils
import imageutil.UriUtils
import app.di.providers.IoHelper
import myclub.FavoritesSuspendLambda
import myclub.MyClubViewModel
import nl.syrirel.app.explore.recents.ExploreRecentsController
import rounding.toDensity

// Holds several unrelated initializers, selected by kind.
class BitmapLoader(val source: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val vm = source as FeedbackFormViewModel
                // Collects vm.pending with getForm as the work and ExploreStateCallback kind 0 as
                // the Throwable handler, then hands back formState.
                vm.launchCollect(
                    vm.pending,
                    ExploreStateCallback(vm, 0)
                ) { vm.getForm() }
                return vm.formState
            }

            1 -> {
                val viewModel = source as MyClubViewModel
                // Same pattern as kind 0, but FavoritesSuspendLambda does the work and
                // ExploreErrorCallback kind 1 handles errors; the state is returned through
                // asReadOnly.
                viewModel.launchCollect(
                    viewModel.pending,
                    ExploreErrorCallback(viewModel, 1),
                    FavoritesSuspendLambda(viewModel, null)
                )
                return asReadOnly(viewModel.state)
            }

            2 -> {
                val pageAmount = source as State<*>
                // Any numeric State value is accepted and truncated by toInt, e.g. 2.7 gives 2.
                val page = pageAmount.value as Number
                return page.toInt()
            }

            3 -> return ExploreRecentsController.onErrorRetryClick(source as ExploreRecentsController)
            4 -> return (source as PagerState).targetPage
            else -> {
                val options = BitmapFactory.Options()
                val request = source as ImageRequest
                val imageSource = request.source
                // The wrapper's exception field is checked after each read pass below and
                // rethrown, so an I/O failure surfaces as itself rather than as a missing or
                // partial bitmap.
                val counting = ImageRequest.ExceptionCatchingSource(imageSource.openSource())
                val buffered = IoHelper.buffer(counting)
                // This pass only fills outWidth, outHeight, outMimeType (and outConfig on API 26+)
                // without allocating pixels; it reads through peek() so the same bytes stay
                // available for the EXIF read and the real decode.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(ByteSourceInputStream(buffered.peek()), null, options)
                counting.exception?.let { throw it }
                options.inJustDecodeBounds = false

                // Exif policy by ordinal: 0 ignores it, 1 reads it only for supported MIME types, 2 always reads it.
                val outMimeType = options.outMimeType
                val policy = request.exifPolicy.ordinal
                val orientation = if (policy != 0 && policy != 1 && policy != 2) {
                    throw NoWhenBranchMatchedException()
                } else if (policy == 0 || (policy == 1 && (outMimeType == null || outMimeType !in MimeTypes.supported))) {
                    ExifOrientation.NONE
                } else {
                    // EXIF is read from a fresh peek, so the buffer still starts at the image's
                    // first byte for the final decode.
                    val exifInterface = ExifInterface(ExifStream(ByteSourceInputStream(buffered.peek())))
                    ExifOrientation(exifInterface.isFlipped, exifInterface.rotationDegrees)
                }
                counting.exception?.let { throw it }
                options.inMutable = false
                val decodeOptions = request.options
                if (Build.VERSION.SDK_INT >= 26) {
                    val cs = decodeOptions.colorSpace
                    if (cs != null) {
                        options.inPreferredColorSpace = cs
                    }
                }
                options.inPremultiplied = decodeOptions.premultiplied
                val rotation = orientation.rotationDegrees
                var config = decodeOptions.config
                val flip = orientation.isFlipped
                // A flip or rotation is later drawn onto a new bitmap of the decoded config, so
                // ARGB_8888 is chosen here when no config is given or ConfigUtils says it is
                // needed.
                if ((flip || rotation > 0) && (config == null || ConfigUtils.needsArgb(config))) {
                    config = Bitmap.Config.ARGB_8888
                }

                // RGB_565 uses half the memory per pixel of ARGB_8888 and is only taken for JPEG,
                // which has no alpha channel.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }

                // A source that the bounds pass reported as RGBA_F16 keeps that config unless a
                // hardware bitmap was requested.
                options.inPreferredConfig = if (Build.VERSION.SDK_INT >= 26
                    && options.outConfig == Bitmap.Config.RGBA_F16
                    && config != Bitmap.Config.HARDWARE
                ) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

                val metadata = imageSource.metadata()
                val context = decodeOptions.context
                val transform = decodeOptions.transform

                // Images with a known density are scaled by BitmapFactory from that density to the
                // display's, e.g. 160 to 480 gives a 3x larger bitmap, with no subsampling.
                if (metadata is ScaledMetadata && transform == ImageTransforms.Fixed) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    // Unknown bounds leave the image at full size with no scaling.
                    if (options.outWidth <= 0 || options.outHeight <= 0) {
                        options.inSampleSize = 1
                        options.inScaled = false
                    } else {
                        var width = options.outWidth
                        var height = options.outHeight
                        // The swap makes the target be compared with the image as it will be shown
                        // after rotation.
                        if (rotation == 90 || rotation == 270) {
                            width = options.outHeight
                            height = options.outWidth
                        }
                        val scaleMode = decodeOptions.scale
                        val dstWidth = if (transform == ImageTransforms.Fixed) {
                            width
                        } else {
                            UriUtils.scaledSize(transform.width, scaleMode)
                        }
                        val dstHeight = if (transform == ImageTransforms.Fixed) {
                            height
                        } else {
                            UriUtils.scaledSize(transform.height, scaleMode)
                        }
                        // Sample sizes are powers of two. For 4000x3000 into 1000x1000,
                        // highestOneBit(4) gives 4 and highestOneBit(3) gives 2, so mode 0 takes 2
                        // and mode 1 takes 4. A source smaller than its target yields 0, which is
                        // raised to 1 below.
                        val srcWidth = Integer.highestOneBit(width / dstWidth)
                        val srcHeight = Integer.highestOneBit(height / dstHeight)
                        var sampleSize = when (scaleMode.ordinal) {
                            0 -> minOf(srcWidth, srcHeight)
                            1 -> maxOf(srcWidth, srcHeight)
                            else -> throw NoWhenBranchMatchedException()
                        }

                        if (sampleSize < 1) {
                            sampleSize = 1
                        }

                        options.inSampleSize = sampleSize
                        // This is the scale left after subsampling. With sample 2 above,
                        // widthScale is 1000/2000 = 0.5 and heightScale is 1000/1500 ≈ 0.667. Mode
                        // 0 keeps the larger value so both sides reach the target, and mode 1
                        // keeps the smaller so both fit.
                        val widthScale = dstWidth / (width / sampleSize.toDouble())
                        val heightScale = dstHeight / (height / sampleSize.toDouble())
                        var scale = when (scaleMode.ordinal) {
                            0 -> maxOf(widthScale, heightScale)
                            1 -> minOf(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (decodeOptions.upscale && scale > 1.0) {
                            scale = 1.0
                        }

                        // BitmapFactory scales by inTargetDensity/inDensity, so the factor is
                        // expressed against Int.MAX_VALUE. The larger of the two densities is
                        // MAX_VALUE and the other is derived through toDensity, which keeps both
                        // within Int range.
                        options.inScaled = scale != 1.0
                        if (options.inScaled) {
                            if (scale > 1.0) {
                                options.inDensity = toDensity(Int.MAX_VALUE / scale)
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = toDensity(Int.MAX_VALUE * scale)
                            }
                        }
                    }
                }
                // The real decode consumes the buffered source and closes it afterwards.
                val result: Bitmap? = buffered
                    .use { src ->
                        BitmapFactory.decodeStream(
                            ByteSourceInputStream(src),
                            null,
                            options
                        )
                    }
                counting.exception?.let { throw it }
                // A null result with no recorded exception means the bytes were not a decodable
                // image.
                var decoded: Bitmap = checkNotNull(result) { "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format." }
                // Matching the bitmap's density to the display's makes the BitmapDrawable's
                // intrinsic size equal to its pixel size.
                decoded.density = context.resources.displayMetrics.densityDpi
                if (flip || rotation > 0) {
                    // The image is flipped, then rotated, about its center. For example, a 100x50
                    // bitmap rotated 90 maps to bounds with left 25 and top -25, so translating by
                    // (-25, 25) moves it into the 50x100 destination.
                    val matrix = Matrix()
                    val px = ((decoded.width).toFloat()) / 2.0f
                    val py = ((decoded.height).toFloat()) / 2.0f
                    if (flip) {
                        matrix.postScale(-1.0f, 1.0f, px, py)
                    }

                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), px, py)
                    }

                    val rect =
                        RectF(0.0f, 0.0f, decoded.width.toFloat(), decoded.height.toFloat())
                    matrix.mapRect(rect)
                    if (rect.left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }

                    // Only 90 and 270 swap the destination's width and height; 180 keeps them.
                    val dstBitmap: Bitmap = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(
                            decoded.width,
                            decoded.height,
                            decoded.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            decoded.height,
                            decoded.width,
                            decoded.config ?: Bitmap.Config.ARGB_8888
                        )
                    }

                    Canvas(dstBitmap).drawBitmap(decoded, matrix, Paints.DEFAULT)
                    // The decoded bitmap is recycled once it has been copied, so only dstBitmap
                    // may be used from here on.
                    decoded.recycle()
                    decoded = dstBitmap
                }

                val drawable = BitmapDrawable(context.resources, decoded)
                // The flag is true when the pixel size differs from the source through subsampling
                // or density scaling.
                return DecodedImage(
                    drawable,
                    options.inSampleSize > 1 || options.inScaled
                )
            }
        }
    }
}
