/*
 * Stores one AccountRepository, reachable through its read-only repository property.
 */
package daltadex

class WorkoutRepositoryHolder(
    val repository: AccountRepository
)
