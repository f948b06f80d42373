package Fj

import app.membership.ui.MembershipOverviewUIModel
import persistentlist.asPersistentList
import uistate.DialogIcons

suspend fun MembershipViewModel.fetchOverview() {
    // Loading is set before the request. This function does not catch errors, so a failed
    // getOverview leaves handling to the caller.
    DialogIcons.setLoading(overviewState)
    val result = api.getOverview()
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
    // Addons come before contracts. A null list is skipped instead of failing.
    val finalList = asPersistentList(
        listOfNotNull(addons, contracts).flatten()
    )
    val model = MembershipOverviewUIModel(
        finalList,
        mapper.repository.getBackEvent(),
    )
    DialogIcons.setSuccess(overviewState, model)
}
