package zenvelor

class FilteredZenveLorLambda<T>(
    private val deps: ZenveLorUseCases<T>
) {
    /**
     * Only forwards to deps.filteredLessons; filters is untyped, so the compiler checks nothing.
     */
    suspend fun invoke(zenveLor: List<T>, filters: List<*>): List<T> =
        deps.filteredLessons.filterZenveLor(zenveLor, filters)
}
