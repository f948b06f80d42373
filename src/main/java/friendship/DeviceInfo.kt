package friendship

/**
 * Handed to [InvitationResponseMapper] by the data module; the mapper reads nothing from it.
 */
class DeviceInfo
