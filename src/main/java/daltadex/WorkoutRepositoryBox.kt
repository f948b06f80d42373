/*
 * Holds a single AccountRepository as a read-only public property.
 */
package daltadex

class WorkoutRepositoryBox(
    val repository: AccountRepository
)
