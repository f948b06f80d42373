/*
 * Koin factory bindings: each Describable or CookieClearer lookup gets a new default instance.
 */
package app.di4

import auth.CookieClearer
import auth.WebCookieClearer
import oauth.DefaultDescribable
import oauth.Describable
import org.koin.dsl.module

val appModule = module {
    factory<Describable> { DefaultDescribable() }
    factory<CookieClearer> { WebCookieClearer() }
}
