package app.filter2

// Orders filters by the priority of their class; unknown classes go last
internal class FilterOrderComparator(
    private val priorities: Map<Class<*>, Int>,
) : Comparator<Filter> {
    /**
     * Lookup is by exact class, and equal priorities compare as equal.
     */
    override fun compare(
        o1: Filter,
        o2: Filter,
    ) = compareValues(
        priorities.getOrDefault(o1::class.java, Int.MAX_VALUE),
        priorities.getOrDefault(o2::class.java, Int.MAX_VALUE),
    )
}
