package fe

import app.filter2.Filter

class ActiveFilterMapper(
    val owner: ReactiveFilterBraviVelRepository,
    val filter: Filter,
) : (List<Filter>) -> List<Filter> {
    override fun invoke(list: List<Filter>): List<Filter> {
        // A list holding the filter loses it; any other list gains the filter.
        return if (filter in list) list - filter else list + filter
    }
}
