package app.holder

/**
 * The workout repository as the app's Koin graph hands it out: callers only pass it on, so it has
 * no members of its own (EmptyAdapter is its registered implementation).
 */
interface WorkoutRepository
