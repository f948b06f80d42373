package util.media

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readBytes
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun wrapBytes(content: ByteArray): ByteReadChannel = ByteReadChannel(content, 0, content.size)

/**
 * Copies this channel into both [first] and [second]. When the copy ends, both channels are
 * closed with the failure, if any.
 */
internal fun ByteReadChannel.pipeTo(first: ByteChannel, second: ByteChannel) {
    // Unconfined starts the copy on the calling thread until its first suspension. The launched
    // job is not tied to any caller scope, so it keeps running after the caller returns.
    GlobalScope.launch(Dispatchers.Unconfined) {
        // The whole source is buffered before either target gets a byte, so neither reader sees
        // data until the source is exhausted.
        val bytes = readAllBytes()
        first.writeFully(bytes, 0, bytes.size)
        second.writeFully(bytes, 0, bytes.size)
    }.invokeOnCompletion { cause ->
        first.close(cause)
        // A null cause closes both channels normally; a failure or cancellation closes both with
        // that cause.
        second.close(cause)
    }
}

/**
 * Converts a gamma encoded sRGB colour component to linear space.
 */
private fun srgbToLinear(component: Float): Float =
    if (component <= 0.04045f) {
        // Linear segment near black; above the threshold the power curve applies. For example,
        // 0x80 (128 / 255 ≈ 0.502) becomes about 0.216.
        component / 12.92f
    } else {
        ((component + 0.055f) / 1.055f).pow(2.4f)
    }

/**
 * Reverses [srgbToLinear] by re-encoding a linear colour component back to gamma encoded sRGB.
 */
private fun linearToSrgb(component: Float): Float =
    if (component <= 0.0031308f) {
        component * 12.92f
    } else {
        (component.toDouble().pow((1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
    }

/**
 * Interpolates between two packed ARGB colours in linear space. The endpoints are returned as-is
 * when the fraction is at or beyond 0 or 1.
 */
internal fun blendColor(fraction: Float, startColor: Int, endColor: Int): Int {
    // Equal colours return the exact input rather than a value passed through the float round
    // trip.
    if (startColor == endColor) {
        return startColor
    }
    if (fraction <= 0f) {
        return startColor
    }
    if (fraction >= 1f) {
        return endColor
    }
    // Alpha is interpolated as is; only the colour channels are converted to linear space.
    val startA = (startColor shr 24 and 0xff) / 255f
    val startR = srgbToLinear((startColor shr 16 and 0xff) / 255f)
    val startG = srgbToLinear((startColor shr 8 and 0xff) / 255f)
    val startB = srgbToLinear((startColor and 0xff) / 255f)
    val endA = (endColor shr 24 and 0xff) / 255f
    val endR = srgbToLinear((endColor shr 16 and 0xff) / 255f)
    val endG = srgbToLinear((endColor shr 8 and 0xff) / 255f)
    val endB = srgbToLinear((endColor and 0xff) / 255f)

    val alpha = (endA - startA) * fraction + startA
    val red = (endR - startR) * fraction + startR
    val green = (endG - startG) * fraction + startG
    val blue = (endB - startB) * fraction + startB

    // Blending black into white at 0.5 gives linear 0.5, which re-encodes to about 0.735, or 188
    // after scaling and rounding.
    val redOut = linearToSrgb(red) * 255f
    val greenOut = linearToSrgb(green) * 255f
    val blueOut = linearToSrgb(blue) * 255f

    // Pack the four components back into a single ARGB colour.
    return (Math.round(alpha * 255f) shl 24) or
        (Math.round(redOut) shl 16) or
        (Math.round(greenOut) shl 8) or
        Math.round(blueOut)
}

/** Reads everything that remains in this channel into a byte array. */
internal suspend fun ByteReadChannel.readAllBytes(): ByteArray = readRemaining(Long.MAX_VALUE).readBytes()
