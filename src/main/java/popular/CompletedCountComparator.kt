package popular

import nl.syrirel.domain.training.model.Training

// Orders trainings by completed count, highest first; a missing count counts as 0
internal class CompletedCountComparator : Comparator<Training> {
    override fun compare(o1: Training, o2: Training): Int {
        val secondCount = o2.completedCount ?: 0
        val firstCount = o1.completedCount ?: 0

        // The arguments are swapped to sort descending; for example, counts 5, null, 3 become 5,
        // 3, null.
        return compareValues(secondCount, firstCount)
    }

}
