package app.statusbar

import com.vladsch.flexmark.util.sequence.IRichSequenceBase
import java.util.function.Predicate

class PredicateAdapter(val delegate: Any, val kind: Int) : Predicate<Any?> {
            // Kind 0 wraps a Kotlin function; any other kind matches the input against a rich sequence.
            override fun test(input: Any?): Boolean {
                // For non-zero kinds the input must be a CharSequence, or the cast throws.
                return when (kind) {
                    0 -> (delegate as (Any?) -> Boolean).invoke(input)
                    else -> (delegate as IRichSequenceBase<*>).matches(input as CharSequence)
                }
            }
        }
