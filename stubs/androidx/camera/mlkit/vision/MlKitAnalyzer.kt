// Stand-in for CameraX's ML Kit analyzer (androidx.camera:camera-mlkit-vision), which is not
// served here. It hands each camera frame to the given ML Kit detectors (the served
// com.google.mlkit:barcode-scanning scanner is one) and passes their results to the consumer.
package androidx.camera.mlkit.vision

import android.graphics.Matrix
import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.core.util.Consumer
import com.google.mlkit.vision.interfaces.Detector
import java.util.concurrent.Executor

class MlKitAnalyzer(
    private val detectors: List<Detector<*>>,
    private val targetCoordinateSystem: Int,
    private val executor: Executor,
    private val consumer: Consumer<Result?>,
) : ImageAnalysis.Analyzer {

    private var sensorToTarget: Matrix? = null

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        val image = imageProxy.image
        if (image == null) {
            imageProxy.close()
            return
        }
        val rotation = imageProxy.imageInfo.rotationDegrees
        // Results in view coordinates need the transform CameraX hands over in updateTransform.
        val matrix = if (targetCoordinateSystem == ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL) null
        else sensorToTarget
        val values = HashMap<Detector<*>, Any?>()
        val throwables = HashMap<Detector<*>, Throwable>()
        var left = detectors.size
        fun done() {
            left--
            if (left > 0) return
            imageProxy.close()
            executor.execute { consumer.accept(Result(values, throwables)) }
        }
        if (detectors.isEmpty()) {
            imageProxy.close()
            return
        }
        for (detector in detectors) {
            val task = if (matrix != null) detector.process(image, rotation, matrix)
            else detector.process(image, rotation)
            task.addOnCompleteListener(executor) {
                if (it.isCanceled) throwables[detector] = IllegalStateException("Detector cancelled")
                else if (it.isSuccessful) values[detector] = it.result
                else throwables[detector] = it.exception ?: IllegalStateException("Detector failed")
                done()
            }
        }
    }

    override fun getTargetCoordinateSystem(): Int = targetCoordinateSystem

    override fun updateTransform(matrix: Matrix?) {
        sensorToTarget = matrix?.let { Matrix(it) }
    }

    class Result(
        private val values: Map<Detector<*>, Any?>,
        private val throwables: Map<Detector<*>, Throwable>,
    ) {
        @Suppress("UNCHECKED_CAST")
        fun <T> getValue(detector: Detector<T>): T? = values[detector] as T?

        fun getThrowable(detector: Detector<*>): Throwable? = throwables[detector]
    }
}
