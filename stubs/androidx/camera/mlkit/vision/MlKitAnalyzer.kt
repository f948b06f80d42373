// Stand-in for CameraX's ML Kit analyzer (androidx.camera:camera-mlkit-vision), which is not
// served here. The served ML Kit barcode scanner decodes in native code built for Android devices,
// which does not load on this host, so each camera frame's luminance plane is read with the served
// ZXing decoder (com.google.zxing:core), and each detector (the app's QR-only barcode scanner) gets
// the QR codes found as ML Kit barcodes, or the failure; the consumer gets them as ML Kit's would.
package androidx.camera.mlkit.vision

import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.core.util.Consumer
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.interfaces.Detector
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.util.concurrent.Executor

class MlKitAnalyzer(
    private val detectors: List<Detector<*>>,
    private val targetCoordinateSystem: Int,
    private val executor: Executor,
    private val consumer: Consumer<Result?>,
) : ImageAnalysis.Analyzer {

    override fun analyze(imageProxy: ImageProxy) {
        val barcodes = runCatching { read(imageProxy) }
        imageProxy.close()
        if (detectors.isEmpty()) return
        val values = HashMap<Detector<*>, Any?>()
        val throwables = HashMap<Detector<*>, Throwable>()
        for (detector in detectors) {
            barcodes.onSuccess { values[detector] = it }.onFailure { throwables[detector] = it }
        }
        executor.execute { consumer.accept(Result(values, throwables)) }
    }

    /** The QR codes in the frame's luminance (Y) plane: none when it shows no readable code. */
    private fun read(image: ImageProxy): List<Barcode> {
        val plane = image.planes[0]
        val bytes = ByteArray(plane.buffer.remaining()).also { plane.buffer.duplicate().get(it) }
        val source = PlanarYUVLuminanceSource(
            bytes, plane.rowStride, image.height, 0, 0, image.width, image.height, false,
        )
        val result = try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: NotFoundException) {
            return emptyList()
        }
        return listOf(Barcode(object : BarcodeSource {
            override fun getFormat() = Barcode.FORMAT_QR_CODE
            override fun getValueType() = Barcode.TYPE_TEXT
            override fun getBoundingBox(): Rect? = null
            override fun getCalendarEvent(): Barcode.CalendarEvent? = null
            override fun getContactInfo(): Barcode.ContactInfo? = null
            override fun getDriverLicense(): Barcode.DriverLicense? = null
            override fun getEmail(): Barcode.Email? = null
            override fun getGeoPoint(): Barcode.GeoPoint? = null
            override fun getPhone(): Barcode.Phone? = null
            override fun getSms(): Barcode.Sms? = null
            override fun getUrl(): Barcode.UrlBookmark? = null
            override fun getWifi(): Barcode.WiFi? = null
            override fun getDisplayValue(): String = result.text
            override fun getRawValue(): String = result.text
            override fun getRawBytes(): ByteArray? = result.rawBytes
            override fun getCornerPoints(): Array<Point> =
                result.resultPoints.map { Point(it.x.toInt(), it.y.toInt()) }.toTypedArray()
        }))
    }

    override fun getTargetCoordinateSystem(): Int = targetCoordinateSystem

    override fun updateTransform(matrix: Matrix?) = Unit

    class Result(
        private val values: Map<Detector<*>, Any?>,
        private val throwables: Map<Detector<*>, Throwable>,
    ) {
        @Suppress("UNCHECKED_CAST")
        fun <T> getValue(detector: Detector<T>): T? = values[detector] as T?

        fun getThrowable(detector: Detector<*>): Throwable? = throwables[detector]
    }
}
