/*
 * Wraps a single AccountRepository in a read-only public property.
 */
package daltadex

class WorkoutRepositoryRef(
    val repository: AccountRepository
)
