package app.venue

/**
 * Made by Koin with no arguments and handed to the QR service inside QrCodeDependencies; its
 * callers read no members of it.
 */
class MediaLoader
