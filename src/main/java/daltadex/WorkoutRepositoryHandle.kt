/*
 * Keeps a reference to one AccountRepository in a read-only property.
 */
package daltadex

class WorkoutRepositoryHandle(
    val repository: AccountRepository
)
