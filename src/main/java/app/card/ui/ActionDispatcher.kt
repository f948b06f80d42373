/*
 * Packs several unrelated lambdas into one invokable object and picks the branch by kind. The
 * owner is cast to whatever that branch expects, so a kind paired with the wrong owner fails with
 * ClassCastException only when invoked.
 */
package app.card.ui

import presentation.filter.FilterMainCategoryTrainingsArgs
import emaillogin.EmailLoginArgs
import nl.syrirel.app.explore.maincategories.filter.FilterMainCategoryTrainingsActivity
import nl.syrirel.app.login.email.EmailLoginActivity
import org.koin.core.parameter.parametersOf

class ActionDispatcher(
    val kind: Int,
    val owner: Any,
) : () -> Any {
    // kind 0 runs a click callback; the other kinds build injection parameters from the owning activity's intent
    override operator fun invoke(): Any = when (kind) {
        0 -> (owner as () -> Unit)()
        // Kind 1 uses a safe call on the intent, so a missing intent passes a null id to the args.
        // The else branch reads the intent without that check.
        1 -> parametersOf(FilterMainCategoryTrainingsArgs(
            (owner as FilterMainCategoryTrainingsActivity).intent?.getStringExtra("mainCategoryIdExtra")
        ))
        else -> parametersOf(EmailLoginArgs(
            (owner as EmailLoginActivity).intent.getStringExtra("LoginMagicLinkExtraKey")
        ))
    }
}
