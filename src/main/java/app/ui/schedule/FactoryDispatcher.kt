/*
 * Routes shared lambda calls by the integer kind fixed at construction, so one class can stand in
 * for several unrelated bodies. Kind 0 reads the current text out of a SearchQueryState passed as
 * the second argument. Kinds 1 to 6 and every other value treat the first argument as a Koin
 * Scope. Each of those resolves constructor arguments with scope.get and returns a new instance,
 * or an account object created through the resolved AccountComponent.
 */
package app.ui.schedule

import android.content.Context
import app.account.AccountComponent
import app.appinfo.AppInfoProvider
import app.config.ConfigRepository
import app.detail.DetailViewModel
import app.detail.data.DetailRepository
import app.goals.GoalsInteractor
import app.goals.GoalsRepository
import app.logs.LogInteractor
import app.logs.LogRepository
import app.membership.MembershipMapper
import app.resources.StringProvider
import app.settings.SettingsInteractor
import app.settings.SettingsRepository
import app.user.UserRepository
import org.koin.core.scope.Scope

/**
 * Shared two-argument lambda; [kind] selects the saver or the dependency definition that runs.
 */
class FactoryDispatcher(val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        // Returns from inside each branch; the else branch catches every kind other than 0 to 6,
        // so an unexpected kind resolves an account instead of failing.
        when (kind) {
            0 -> {
                // Only the second argument is read here, and it must be a SearchQueryState or the
                // cast throws; the returned String is the query's value at call time.
                val state = second as SearchQueryState
                return state.query.value
            }
            1 -> {
                // In these branches only the first argument is read, and the second is ignored.
                val scope = first as Scope
                return AppInfoProvider(scope.get<Context>(), scope.get<ConfigRepository>())
            }
            2 -> {
                val scope = first as Scope
                return SettingsInteractor(scope.get<SettingsRepository>())
            }
            3 -> {
                val scope = first as Scope
                return MembershipMapper(scope.get<StringProvider>())
            }
            4 -> {
                val scope = first as Scope
                return DetailViewModel(scope.get<UserRepository>(), scope.get<DetailRepository>())
            }
            5 -> {
                val scope = first as Scope
                return GoalsInteractor(scope.get<GoalsRepository>())
            }
            6 -> {
                val scope = first as Scope
                return LogInteractor(scope.get<LogRepository>())
            }
            else -> {
                // AccountComponent is resolved, and create() is called on each invocation.
                val scope = first as Scope
                return scope.get<AccountComponent>().create()
            }
        }
    }
}
