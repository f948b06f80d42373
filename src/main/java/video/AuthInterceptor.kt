package video

/**
 * Handed to the video service beside its mapper; declares no members.
 */
class AuthInterceptor
