package app.venue2

/**
 * Wraps the user venue dependencies and carries no logic of its own.
 */
class UserVenueHolder(val repository: UserVenueDeps) {
}
