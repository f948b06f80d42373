/*
 * Pairs an optional Converter with an optional SimpleListener; either may be null.
 */
package app.wiring

import app.events.SimpleListener
import app.mapping.Converter

class ConverterBinding(
    val converter: Converter?,
    val valueMapper: SimpleListener?,
)
