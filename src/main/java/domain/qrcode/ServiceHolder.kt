package domain.qrcode

/**
 * Wraps the repository so it can be passed as a separate type.
 */
class ServiceHolder(
  val service: QrCodeRepository
)
