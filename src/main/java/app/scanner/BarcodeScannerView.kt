/*
 * Shows a full-size camera preview and runs back-camera QR detection on it through CameraX and ML
 * Kit. setup creates a scanner and a lifecycle-bound controller, routes analysis results to
 * BarcodeResultConsumer, and passes the controller's torch state out through onTorchStateLiveData.
 * release closes the scanner, unbinds the controller and clears both, so a null cameraController
 * marks a view that needs setup again. onQRCode must be assigned before the first detection,
 * because the consumer calls it.
 */
package app.scanner

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import qrcode.QrCodeUIModel

class BarcodeScannerView(context: Context): FrameLayout(context, null, 0) {

    val previewView = PreviewView(context)

    var scanner: BarcodeScanner? = null

    var cameraController: LifecycleCameraController? = null

    /**
     * Invoked once per setup with that controller's torch LiveData, so it must be set before setup
     * is called.
     */
    var onTorchStateLiveData: ((LiveData<Int>) -> Unit)? = null

    init {
        previewView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(previewView)
    }

    fun setup(lifecycleOwner: LifecycleOwner) {
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()

        val barcodeScanner = BarcodeScanning.getClient(options).also { scanner = it }
        val controller = LifecycleCameraController(context)
        // The analyzer and the result consumer both run on the main thread, and results use the
        // preview view's coordinates.
        controller.setImageAnalysisAnalyzer(
            ContextCompat.getMainExecutor(context),
            MlKitAnalyzer(
                listOf(barcodeScanner),
                ImageAnalysis.COORDINATE_SYSTEM_VIEW_REFERENCED,
                ContextCompat.getMainExecutor(context),
                BarcodeResultConsumer(
                    barcodeScanner = barcodeScanner,
                    scannerView = this
                )
            ))
        controller.bindToLifecycle(lifecycleOwner)
        controller.isTapToFocusEnabled = true
        controller.cameraSelector = cameraSelector

        // This fires before the controller is stored, so cameraController is still null or points
        // to the old controller at this moment.
        onTorchStateLiveData?.invoke(controller.torchState)

        cameraController = controller
        previewView.controller = controller
    }

    /**
     * Each step accepts null, so calling this again after a release changes nothing.
     */
    fun release() {
        scanner?.close()
        cameraController?.unbind()
        previewView.controller = null
        cameraController = null
        scanner = null
    }

    /**
     * Reading this before it is assigned throws, because it is lateinit.
     */
    internal lateinit var onQRCode: (QrCodeUIModel) -> Unit

}
