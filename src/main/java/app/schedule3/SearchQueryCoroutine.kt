package app.schedule3

/**
 * Сохраняет поисковый запрос; пустой запрос сохраняется как null.
 */
suspend fun ScheduleViewModel.searchQueryCoroutine(query: String?) {
            // Blank input such as "  " is stored as null, the same as no query.
            val normalizedQuery = query?.takeUnless { it.isBlank() }
            searchRepository.source.setSearchQuery(normalizedQuery)
    }
