/*
 * A two-argument factory whose tag picks what it builds. Tag 0 reads a CollapseState's fraction
 * for saving. The other tags build instances from a Koin Scope and a ParametersHolder. Each branch
 * casts param, and most also cast receiver, before building anything, so a wrong argument type
 * fails with ClassCastException.
 */
package app.backdrop

import androidx.compose.runtime.saveable.SaverScope
import app.toggle.BooleanToggleState
import app.feedback.wrap.FeedbackWrapperAlt
import app.invoice.api.InvoiceRepository
import app.workout2.SessionRequests
import explore.series.details.LabelHolder
import explore.series.details.LessonLabels
import explore.series.details.WorkoutLabels
import friendship.FriendshipServiceImpl
import friendship.InvitationResponseMapper
import io.ktor.client.HttpClient as RetrofitClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class ModuleDefinitions constructor(
    val tag: Int
) : (Any?, Any?) -> Any {
    override fun invoke(receiver: Any?, param: Any?): Any = when (tag) {
        0 -> {
            val collapseState = param as CollapseState
            receiver as SaverScope
            // The saved form is the bare fraction float. The receiver is cast only to check its
            // type, and its value is not used.
            collapseState.fraction.floatValue
        }
        // Tags 2 and 4 ignore the receiver and build with no dependencies.
        2 -> {
            param as ParametersHolder
            BooleanToggleState()
        }
        3 -> {
            val scope = receiver as Scope
            param as ParametersHolder
            // Dependencies come from the Koin scope, and get throws when no matching definition
            // exists.
            val repository = scope.get<InvoiceRepository>()
            FeedbackWrapperAlt(repository)
        }
        4 -> {
            param as ParametersHolder
            SessionRequests()
        }
        5 -> {
            val scope = receiver as Scope
            param as ParametersHolder
            val workoutLabels = scope.get<WorkoutLabels>()
            val lessonLabels = scope.get<LessonLabels>()
            LabelHolder(workoutLabels, lessonLabels)
        }
        else -> {
            val scope = receiver as Scope
            param as ParametersHolder
            // The RetrofitClient is looked up by the "OAuthRetrofit" qualifier, so an unqualified
            // definition is not used here.
            val retrofitClient = scope.get<RetrofitClient>(StringQualifier("OAuthRetrofit"))
            val mapper = scope.get<InvitationResponseMapper>()
            FriendshipServiceImpl(retrofitClient, mapper)
        }
    }
}
