package app.profile2

import app.account.di.accountModule
import app.contract.data.ContractRepositoryImpl
import app.contract.di.ContractDefinitions
import app.contract.domain.ContractRepository
import app.core.Repository
import app.deps.SharedDependencies
import app.di.RepositoryDefinitions
import app.di.UserDefinitions
import app.di.coreModule
import app.logout.LogoutHook
import app.logout.LogoutListener
import app.profile.data.ProfileRepositoryImpl
import app.profile.di.SessionDefinitions
import app.profile.di.StorageDefinitions
import app.profile.domain.ProfileRepository
import app.session.SessionManager
import app.storage.Storage
import app.storage.StorageImpl
import app.user.data.UserRepositoryImpl
import app.user.domain.UserRepository
import kotlin.reflect.KClass

class ProfileModuleInit(private val branch: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    // Branch 0 and the else branch emit table names. Branch 1 registers singletons into the
    // module.
    when (branch) {
      0 -> {
        val emit = p1 as (String) -> Unit
        emit("user_profile")
      }
      1 -> {
        val module = p1 as Rm.a_2
        val dependencies = SharedDependencies()
        val baseModule = coreModule
        Nm.a_2.a.a(accountModule, false)
        val rootScope = Um.b_2.e
        val kind = Om.c_2.Singleton
        val storageFactory = androidx.camera.core.processing.o_2.a(
          Om.a_2(rootScope, StorageImpl::class, null, StorageDefinitions(dependencies, 1), kind),
          module
        )
        // Read once, so every registration below uses the module's setting as it stands at this
        // point.
        val createdAtStart = module.a
        registerSingleton(module, createdAtStart, storageFactory, arrayOf(Storage::class, StorageImpl::class))
        registerSingleton(
          module,
          createdAtStart,
          androidx.camera.core.processing.o_2.a(
            Om.a_2(rootScope, SessionManager::class, null, SessionDefinitions(dependencies, 1), kind),
            module
          ),
          arrayOf(LogoutListener::class, SessionManager::class)
        )
        // All three repositories list Repository and LogoutHook as secondary types, so those types
        // are bound once per repository.
        registerSingleton(
          module,
          createdAtStart,
          androidx.camera.core.processing.o_2.a(
            Om.a_2(rootScope, ProfileRepositoryImpl::class, null, RepositoryDefinitions(6), kind),
            module
          ),
          arrayOf(Repository::class, ProfileRepository::class, LogoutHook::class)
        )
        registerSingleton(
          module,
          createdAtStart,
          androidx.camera.core.processing.o_2.a(
            Om.a_2(rootScope, ContractRepositoryImpl::class, null, ContractDefinitions(7), kind),
            module
          ),
          arrayOf(Repository::class, ContractRepository::class, LogoutHook::class)
        )
        registerSingleton(
          module,
          createdAtStart,
          androidx.camera.core.processing.o_2.a(
            Om.a_2(rootScope, UserRepositoryImpl::class, null, UserDefinitions(5), kind),
            module
          ),
          arrayOf(Repository::class, UserRepository::class, LogoutHook::class)
        )
      }
      else -> {
        // Emits three table names, whereas branch 0 emits only user_profile.
        val emit = p1 as (String) -> Unit
        emit("activity_detail")
        emit("activity_equipment")
        emit("activity_machine")
      }
    }
    return Unit
  }

  /**
   * Marks the factory for eager creation when the module asks for it and makes it
   * resolvable through each of the given types as well.
   */
  private fun registerSingleton(
    module: Rm.a_2,
    createdAtStart: Boolean,
    factory: Pm.c_2<*>,
    secondaryTypes: Array<KClass<*>>
  ) {
    // The factory goes into the eager set only when createdAtStart is true.
    if (createdAtStart) {
      (module.c as HashSet<Any?>).add(factory)
    }
    val definition = factory.a
    // Appends to the definition's existing type list rather than replacing it, so types added
    // earlier are kept.
    definition.f = definition.f + secondaryTypes
    for (type in secondaryTypes) {
      // Adds one binding per type. A type listed twice is registered twice.
      module.d(Nh.a_2.d(type, definition.c, definition.a_5), factory)
    }
  }
}
