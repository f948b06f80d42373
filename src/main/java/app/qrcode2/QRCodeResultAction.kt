/*
 * Action with title, url and token, all required and non-null.
 */
package app.qrcode2

public data class QRCodeResultAction(public final val title: String, public final val url: String, public final val token: String) {
}
