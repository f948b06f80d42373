package daltadex

/**
 * The permission checks the QR scanner reads; canInvite answers whether the camera is granted.
 */
class ProfileSource(
    val permissionChecker: AccountRepository,
)
