package app.ui.compose

import venue.ui.VenueDisabledDetailsUIModel

// kind 0 ignores its argument; any other kind emits the section key
internal class ProfileSectionEmitter(private val kind: Int) : (Any?) -> Unit {
    /**
     * Kind 0 still casts, so a null or other-typed argument throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) { when (kind) { 0 -> argument as VenueDisabledDetailsUIModel; else -> (argument as (String) -> Unit).invoke("profile_section") } }
}
