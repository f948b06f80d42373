package domaindeps

import app.di3.ContextFactories
import app.di3.FragmentFactories
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The domain factories that no other module holds (widget updater, lesson and venue holders,
 * chart axis, explore and new-features view models, the club's repositories), loaded next to
 * the domain module.
 */
object DomainDependencies {
    val value: Module = module {
        ContextFactories()
        FragmentFactories()
    }
}
