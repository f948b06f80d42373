package app.di4

import app.dialog3.DialogManager
import app.error.ErrorView
import auth.CookieClearer
import auth.WebCookieClearer
import oauth.DefaultDescribable
import oauth.Describable
import org.koin.dsl.bind
import org.koin.dsl.module

val appModule = module {
    // factory, not single, so each injection gets a new instance.
    factory<Describable> { DefaultDescribable() }
    factory<CookieClearer> { WebCookieClearer() }
    // One instance: the application registers it for activity callbacks, and screens show their
    // dialogs through the same one.
    single { DialogManager() } bind ErrorView::class
}
