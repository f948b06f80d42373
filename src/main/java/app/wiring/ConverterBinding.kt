package app.wiring

import app.events.SimpleListener

/**
 * Either member may be null, so callers must handle each being absent.
 */
class ConverterBinding(
    val converter: BindingConverter?,
    val valueMapper: SimpleListener?,
)
