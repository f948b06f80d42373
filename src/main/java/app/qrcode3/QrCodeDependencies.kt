/*
 * Groups a MediaLoader and a DelegatingSource so they can be passed as one argument.
 */
package app.qrcode3

import app.venue.MediaLoader
import wrapper.DelegatingSource

class QrCodeDependencies(val mapper: MediaLoader, val idGenerator: DelegatingSource)
