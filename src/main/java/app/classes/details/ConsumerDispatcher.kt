/*
 * Provides single-argument callbacks picked by kind. Kind 1 adds a language hook to a builder,
 * kind 2 logs a widget update, and the other kinds do nothing.
 */
package app.classes.details

import childage.ChildAge
import app.client.ControllerHolder
import client.LanguagePlugin
import debug.ActionSink

class ConsumerDispatcher(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val p1 = p1 as ChildAge.Entry
            }
            1 -> {
                val builder = p1 as k6.b_2<*>
                // builder.a_5 must be a ControllerHolder, or the cast throws before any hook is
                // added.
                val languageProvider = (builder.a_5 as ControllerHolder).languageProvider
                val hooks = builder.b
                hooks.add(
                    k6.e_2(
                        k6.h.a,
                        LanguagePlugin.AcceptLanguageLambda(languageProvider, null),
                    )
                )
                Unit
            }
            2 -> {
                val p1 = p1 as ActionSink
                p1.log("Widget has been updated")
                Unit
            }
            else -> { /* no-op */ }
        }
    }
}
