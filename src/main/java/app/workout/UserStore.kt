package app.workout

/**
 * Handed to the workout service as its user cache; the service keeps no user data in it yet.
 */
class UserStore
