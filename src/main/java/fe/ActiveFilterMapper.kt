package fe

import app.filter2.Filter
import o7.B_2

class ActiveFilterMapper(
    val owner: ReactiveFilterBraviVelRepository,
    val filter: Filter,
) : (List<Filter>) -> List<Filter> {
    override fun invoke(list: List<Filter>): List<Filter> {
        // An empty list comes back as is; only a non-empty list goes to g0.
        return if (list.isNotEmpty()) B_2.g0(list, filter) else list
    }
}
