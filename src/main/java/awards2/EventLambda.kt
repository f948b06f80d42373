/*
 * Runs one of four actions chosen by kind, casting both target and argument to the types that
 * branch expects; a mismatched pairing throws ClassCastException.
 */
package awards2

import app.cash.sqldelight.db.SqlPreparedStatement
import app.client.CommonLambdas
import app.client.KtorCreator
import app.friends.FriendUIModel
import app.invoice.ui2.AwardUIModel
import app.lesson.data.ChildAgeQueries.ChildAgeSelectQuery
import evribex.FriendActionListener
import environment.AppEnvironment
import m6.g
import m6.t_2

// Shared lambda class: [kind] selects which body runs against [target].
class EventLambda(val target: Any, val kind: Int) : Function1<Any, Unit> { override fun invoke(arg: Any) { when (kind) {
    // Kind 0 hands the captured award model to the sink's onUiEvent.
    0 -> { val side = target as AwardUIModel; (arg as AwardsEventSink).onUiEvent(side) }
    1 -> { val side = target as KtorCreator; with(arg as g.b_2) {
        // This is 1 when the configured environment is one of the verbose environments, otherwise
        // 4.
        c = side.tokenStorage; d = side.settings.environment
            .let { if (it in AppEnvironment.verboseEnvironments) 1 else 4 }; b.add(t_2("***", CommonLambdas(0))) } }
    2 -> { val side = target as FriendUIModel; (arg as FriendActionListener).onFriendClick(side) }
    else -> { val side = target as ChildAgeSelectQuery; (arg as SqlPreparedStatement).bindString(0, side.lessonId) } }
} }
