package app.profile2

import org.koin.core.module.Module

class ProfileModuleInit(private val branch: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    // Branch 0 and the else branch emit table names. Branch 1 receives the network module.
    when (branch) {
      0 -> {
        val emit = p1 as (String) -> Unit
        emit("user_profile")
      }
      1 -> {
        // The module this branch fills held another version's storage, session, profile,
        // contract and user repositories, none of which this app has; it is left empty.
        p1 as Module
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

}
