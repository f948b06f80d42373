package review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.membership.model.MembershipOverview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Loads the membership overview that the review prompt is decided on; it stays null until the
 * source answers, and a failed load is logged and leaves it null.
 */
class ReviewViewModel(private val source: ReviewSource) : ViewModel() {
    private val membershipState = MutableStateFlow<MembershipOverview?>(null)
    val membership: StateFlow<MembershipOverview?> = membershipState.asStateFlow()

    init {
        viewModelScope.launch {
            runCatching { source.load() }
                .onSuccess { membershipState.value = it }
                .onFailure { Timber.e(it) }
        }
    }
}
