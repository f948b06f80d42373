package app.ui.compose

import venue.ui.VenueUIModel

// kind 0 ignores its argument, kind 1 emits the section keys, any other kind returns the argument unchanged
internal class SectionEmitter(private val kind: Int) : (Any?) -> Any? {
    /**
     * Emits "contract" before "user_profile". Kinds 0 and 1 return Unit, and other kinds return
     * the argument itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? { if (kind != 0) { if (kind != 1) return argument; val emit = argument as (String) -> Unit; emit("contract"); emit("user_profile") } else { argument as VenueUIModel }; return Unit }
}
