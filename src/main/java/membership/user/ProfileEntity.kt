package membership.user

/**
 * One section of the profile screen: its title, its options in order, and which section it is.
 */
data class ProfileEntity(
    val title: String,
    val options: List<Button2>,
    val section: Section,
) {
    /** The sections the backend sends; [key] is how a section is stored locally. */
    enum class Section(val key: String) {
        Account("account"),
        Club("club"),
        Help("help"),
        About("about_the_app"),
    }
}
