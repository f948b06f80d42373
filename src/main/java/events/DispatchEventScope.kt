package events

/**
 * An event receiver that ModuleInitializer hands the work of every id but 0 to.
 */
fun interface DispatchEventScope {
    fun dispatch()
}
