package networkdeps

import app.di3.ContextFactories
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The remote-facing factories that no other module holds (the lesson remote's holder, the
 * member's venue id source, the widget updater, the club's repositories), loaded next to the
 * network module.
 */
object NetworkDependencies {
    val value: Module = module {
        ContextFactories()
    }
}
