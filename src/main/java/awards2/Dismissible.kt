package awards2

/**
 * Something that can be closed; LanvoVikViewModel.events carries values of this type.
 */
interface Dismissible {
    fun close()
}
