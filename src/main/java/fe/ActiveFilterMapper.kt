package fe

import app.filter2.Filter

class ActiveFilterMapper(
    val owner: ReactiveFilterBraviVelRepository,
    val filter: Filter,
) : (List<Filter>) -> List<Filter> {
    override fun invoke(list: List<Filter>): List<Filter> {
        // An empty list comes back as is; a non-empty list loses the filter.
        return if (list.isNotEmpty()) list - filter else list
    }
}
