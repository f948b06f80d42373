/*
 * Helpers that pick the larger or smaller of two numbers, clamp values into bounds or ranges, and
 * build or reshape integer progressions. Clamping throws IllegalArgumentException when the bounds
 * describe an empty range.
 */
package app.ranges

/**
 * Returns a on ties and whenever the comparison is false, so maxFloat(NaN, 1f) is NaN but
 * maxFloat(1f, NaN) is 1f.
 */
public fun maxFloat(a: Float, b: Float): Float {
    if (a < b) {
        return b
    } else {
        return a
    }
}

public fun maxLong(a: Long, b: Long): Long {
    if (a < b) {
        return b
    } else {
        return a
    }
}

public fun minLong(a: Long, b: Long): Long {
    if (a > b) {
        return b
    } else {
        return a
    }
}

public fun minFloat(a: Float, b: Float): Float {
    // A NaN makes the comparison false, so a is returned: minFloat(NaN, 2f) is NaN.
    if (a > b) {
        return b
    } else {
        return a
    }
}

/**
 * Both bounds are inclusive, e.g. 5.0.coerceIn(1.0, 3.0) gives 3.0. A NaN receiver fails both
 * comparisons and is returned unchanged.
 */
public fun Double.coerceIn(minimumValue: Double, maximumValue: Double): Double {
    if (minimumValue > maximumValue)
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    return when {
        this < minimumValue -> minimumValue
        this > maximumValue -> maximumValue
        else -> this
    }
}

public fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue)
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    return when {
        this < minimumValue -> minimumValue
        this > maximumValue -> maximumValue
        else -> this
    }
}

public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue)
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    return when {
        this < minimumValue -> minimumValue
        this > maximumValue -> maximumValue
        else -> this
    }
}

/**
 * The range's step is ignored and only first and last bound the value, e.g. 15.coerceIn(1..10)
 * gives 10. An empty range such as 5..1 throws.
 */
public fun Int.coerceIn(range: IntRange): Int {
    if ((range as Any) is ClosedFloatingPointRange<*>) {
        @Suppress("UNCHECKED_CAST")
        return this.coerceIn((range as Any) as ClosedFloatingPointRange<Int>)
    }
    if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    return when {
        this < range.first -> range.first
        this > range.last -> range.last
        else -> this
    }
}

public fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue)
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    return when {
        this < minimumValue -> minimumValue
        this > maximumValue -> maximumValue
        else -> this
    }
}

public fun <T> T.coerceIn(range: ClosedFloatingPointRange<T>): T where T : Comparable<T> {
    if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    return when {
        // Order is judged by the range's own lessThanOrEquals. Each branch needs a strict
        // difference, so a value equal to a bound under that relation is returned unchanged.
        range.lessThanOrEquals(this, range.start) && !range.lessThanOrEquals(range.start, this) -> range.start
        range.lessThanOrEquals(range.endInclusive, this) && !range.lessThanOrEquals(this, range.endInclusive) -> range.endInclusive
        else -> this
    }
}

// Range from this value up to, but not including, [to]; empty when [to] is Int.MIN_VALUE.
public infix fun Int.downTo(to: Int): IntRange {
    // For example, 3 downTo 6 gives 3..5, and 5 downTo 5 gives 5..4, which is empty.
    return if (to <= Int.MIN_VALUE) IntRange.EMPTY else this..to - 1
}

public fun IntRange.reversed(): IntProgression {
    // Swaps the ends and negates the step, so 1..4 becomes 4, 3, 2, 1.
    return IntProgression.fromClosedRange(last, first, -step)
}

public infix fun IntRange.step(step: Int): IntProgression {
    if (!(step > 0)) throw IllegalArgumentException("Step must be positive, was: $step.")
    // The given step takes the sign of this range's step, e.g. (1..10) step 3 yields 1, 4, 7, 10.
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}
