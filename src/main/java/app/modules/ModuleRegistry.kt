/*
 * Gathers four injected stores and cleaners into one set of logout hooks, which it offers through
 * the CleanerProvider contract.
 */
package app.modules

import app.push.FcmTokenDeleter
import app.profile2.PersistentUserDataStore
import app.tracking2.TrackingIdStore
import app.logout.LogoutHook
import local.database.DatabaseCleaner
import local.user.CleanerProvider

// Exposes the injected modules together as the set of cleaners.
class ModuleRegistry(
  val trackingIdStore: TrackingIdStore,
  val databaseCleaner: DatabaseCleaner,
  val persistentUserDataStore: PersistentUserDataStore,
  val fcmTokenDeleter: FcmTokenDeleter,
) : CleanerProvider {
  /**
   * A new set is built on each read, and arguments that are equal collapse into one entry.
   */
  override val cleaners: Set<LogoutHook> get() = setOf(trackingIdStore, databaseCleaner, persistentUserDataStore, fcmTokenDeleter)
}
