/*
 * Loads the membership overview into the view model's overview state. It sets loading first, then
 * sets success with a model built from the fetched response. Extra subscriptions come before
 * memberships, and items the mapper rejects are dropped.
 */
package Fj

import app.membership.ui.MembershipOverviewUIModel
import app.ui.state.setLoading
import app.ui.state.setSuccess
import kotlinx.collections.immutable.toPersistentList

suspend fun MembershipViewModel.fetchOverview() {
    overviewState.setLoading()
    val result = api.fetchMembershipOverview()
    val membershipNumber = result.membershipNumber
    val addons = result.extraSubscriptions?.mapIndexedNotNull { index, item ->
        mapper.mapItem(
            item = item,
            internalId = membershipNumber.orEmpty(),
            index = index,
        )
    }
    val contracts = result.memberships?.mapIndexedNotNull { index, item ->
        mapper.mapItem(
            item = item,
            internalId = membershipNumber.orEmpty(),
            index = index,
        )
    }
    // A missing list is skipped, so null extras and two memberships give two cards; a throwing
    // fetch never reaches setSuccess.
    val finalList = listOfNotNull(addons, contracts).flatten().toPersistentList()
    val model = MembershipOverviewUIModel(
        finalList,
        mapper.repository.getBackEvent(),
    )
    overviewState.setSuccess(model)
}
