/*
 * Calls the user endpoints through the injected Ktor client. It fetches the profile sections,
 * updates the weekly goal and loads the profile. Section items go through OptionMapper, and user
 * responses go through LoginResponseMapper to become a UserProfile.
 */
package user

import app.auth.remote.LoginResponseMapper
import app.auth.response.LoginResponse
import app.goals.remote.WeeklyGoalRequest
import app.profile3.FetchProfileItemsResponse
import app.remote.model.Response
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import membership.user.ProfileEntity
import membership.user.UserProfile
import membership.user.WeeklyGoal
import service.UserService

class UserServiceImpl(private val client: HttpClient, private val optionMapper: OptionMapper, private val profileMapper: LoginResponseMapper) : UserService {

    override suspend fun fetchProfileItems(): List<ProfileEntity> {
        val result = client.get("/v2/profile_items").body<FetchProfileItemsResponse>().profileItems
        // Sections are added in the fixed order Account, Club, Help, About. Absent sections are
        // skipped, so a response without any sections gives an empty list.
        val list = buildList {
            result.account?.let {
                // Items the mapper rejects are filtered out, but a link item without a url throws
                // and aborts the whole fetch.
                add(ProfileEntity(it.title, it.profileSectionItems.map(optionMapper::toOption).filterNotNull(), ProfileEntity.Section.Account))
            }
            result.club?.let {
                add(ProfileEntity(it.title, it.profileSectionItems.map(optionMapper::toOption).filterNotNull(), ProfileEntity.Section.Club))
            }
            result.help?.let {
                add(ProfileEntity(it.title, it.profileSectionItems.map(optionMapper::toOption).filterNotNull(), ProfileEntity.Section.Help))
            }
            result.aboutTheApp?.let {
                add(ProfileEntity(it.title, it.profileSectionItems.map(optionMapper::toOption).filterNotNull(), ProfileEntity.Section.About))
            }
        }

        return list
    }

    override suspend fun setWeeklyGoal(weeklyGoal: WeeklyGoal) : UserProfile {
        // The PUT response is read as a bare LoginResponse, unlike fetchProfile's Response
        // envelope.
        return client.put("/v1/user") {
            setBody(WeeklyGoalRequest(weeklyGoal.amount))
        }.body<LoginResponse>().let(profileMapper::toLoginResult)
    }

    override suspend fun fetchProfile(refresh: Boolean): UserProfile {
        // Sends refresh as a query parameter and maps the wrapper's data field.
        return client.get("/v0/user") {
            parameter("refresh", refresh)
        }.body<Response<LoginResponse>>().data.let(profileMapper::toLoginResult)
    }
}
