package qrcode

/** Why the scanner shows a message instead of the camera. */
enum class ScanStatus {
    NoPermission,
    CameraError,
}
