package formatting

import app.analytics3.AppSetIdSource
import com.google.android.gms.internal.measurement.J4_2
import com.google.android.gms.internal.measurement.M4_2
import fieldsetters.ValueSetter
import numericrules.BoundedNumericRule
import numericrules.DefaultNumericRule
import numericrules.GroupedNumericRule
import numericrules.NestedNumericRule
import numericrules.PlainNumericRule
import numericrules.SignedNumericRule
import parsing.DigitRule
import parsing.LiteralRule
import parsing.PatternStructure
import parsing.RangeRule
import symbolrules.DefaultSymbolRule
import symbolrules.LiteralSymbolRule
import symbolrules.NestedSymbolRule
import symbolrules.PairedSymbolRule
import symbolrules.PlainSymbolRule
import util.ExceptionFactory
import kotlin.math.min
import kotlin.reflect.KClass

class PatternFormatter : AppSetIdSource {
    override fun get(): Any {
        return (J4_2.p.get() as M4_2).k().toInt()
    }

    /**
     * Each call builds a fresh list, so callers may modify the result without affecting later
     * calls.
     */
    fun formatSymbols(): ArrayList<Any> {
        val rules =
            arrayListOf<Any>(
                PlainSymbolRule(),
                PairedSymbolRule(),
                LiteralSymbolRule("*"),
                LiteralSymbolRule("_"),
                NestedSymbolRule(),
                DefaultSymbolRule(),
            )
        return rules
    }

    /**
     * All numeric rules, in order
     */
    val formatNumber: ArrayList<Any>
        get() {
            // Rebuilt on every access; order is kept as listed.
            val numericRules =
                arrayListOf<Any>(
                    PlainNumericRule(),
                    SignedNumericRule(),
                    GroupedNumericRule(),
                    BoundedNumericRule().apply {
                        lower = 0
                        upper = 0
                    },
                    NestedNumericRule(),
                    DefaultNumericRule(),
                )
            return numericRules
        }
}

fun KClass<*>.toJavaClass(): Class<*> = (this as kotlin.jvm.internal.h).e()

fun KClass<*>.toWrapperClass(): Class<*> {
    val javaClass: Class<*> = (this as kotlin.jvm.internal.h).e()
    // Primitive classes map to their boxed class, e.g. int to java.lang.Integer. Other classes are
    // returned unchanged.
    return if (javaClass.isPrimitive) {
        when (javaClass.name) {
            "boolean" -> Boolean::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.javaObjectType
            else -> javaClass
        }
    } else {
        javaClass
    }
}

/**
 * Builds a pattern matching numbers with between [minDigits] and [maxDigits] digits
 *
 * @param minDigits the minimum number of digits, 1 when null
 * @param maxDigits the maximum number of digits, unbounded when null
 * @param lowerBound the width up to which shorter numbers are padded with spaces
 * @param setter receives the parsed value
 * @param name the name of the parsed value
 * @param allowNegative whether a '-' is expected before the digits
 */
fun <T> buildRangePattern(
    minDigits: Int?,
    maxDigits: Int?,
    lowerBound: Int?,
    setter: ValueSetter<T>,
    name: String,
    allowNegative: Boolean,
): PatternStructure<T> {
    // Lengths include the '-' sign, so with allowNegative a minDigits of 1 becomes a start of 2.
    val start = (minDigits ?: 1) + (if (allowNegative) 1 else 0)
    val finish = if (maxDigits != null) maxDigits + (if (allowNegative) 1 else 0) else Int.MAX_VALUE
    val floor = lowerBound ?: 0
    // Space padding covers only lengths below both lowerBound and the maximum length.
    val ceiling = min(finish, floor)

    // End early if no length needs space padding
    if (!(start < ceiling)) {
        return buildRangeGroup(
            allowNegative = allowNegative,
            setValue = setter,
            valueType = name,
            minDigits = start,
            maxDigits = finish,
        )
    }

    var result = buildRangeGroup(allowNegative, setter, name, start, start)

    // Example: min 1, max 3, lowerBound 3 matches "123", " 12" and "  1". Each pass adds the next
    // longer length as one alternative and prefixes one more space to the shorter ones.
    for (current in start until ceiling) {
        val currentRange =
            buildRangeGroup(
                allowNegative = allowNegative,
                setValue = setter,
                valueType = name,
                minDigits = current + 1,
                maxDigits = current + 1,
            )

        val paddingRule =
            ExceptionFactory.concat(
                listOf(PatternStructure(listOf(LiteralRule(" ")), emptyList()), result),
            )

        result = PatternStructure(emptyList(), listOf(currentRange, paddingRule))
    }

    // Pad to the required width if numbers are shorter than that
    if (floor > finish) {
        val padSize = floor - finish
        val padding = " ".repeat(padSize)
        val paddingRule =
            ExceptionFactory.concat(
                listOf(PatternStructure(listOf(LiteralRule(padding)), emptyList()), result),
            )

        result = paddingRule
    } else if (floor != finish) {
        // Offer the remaining lengths as an alternative
        val remainingBrackets =
            buildRangeGroup(
                allowNegative = allowNegative,
                setValue = setter,
                valueType = name,
                minDigits = floor + 1,
                maxDigits = finish,
            )

        result = PatternStructure(emptyList(), listOf(remainingBrackets, result))
    }

    return result
}

/**
 * Constructs a pattern to match a minimum and maximum length of digits.
 *
 * @param allowNegative whether a '-' should be expected as the first character
 * @param setValue the function which will handle the found value
 * @param valueType the name of the parsed value
 * @param minDigits the minimum number of characters to match, including the sign
 * @param maxDigits the maximum number of characters to match, including the sign
 * @return the pattern to match
 */
fun <T> buildRangeGroup(
    allowNegative: Boolean,
    setValue: ValueSetter<T>,
    valueType: String,
    minDigits: Int,
    maxDigits: Int,
): PatternStructure<T> {
    // At least one digit must remain besides the sign
    check(maxDigits >= (if (allowNegative) 1 else 0) + 1)

    // RangeRule counts digits without the sign, e.g. 2..4 with allowNegative becomes 1..3.
    val digitRule = listOf(RangeRule(minDigits - (if (allowNegative) 1 else 0), maxDigits - (if (allowNegative) 1 else 0), setValue, valueType, allowNegative))

    val startRule =
        buildList {
            if (allowNegative) {
                add(LiteralRule("-"))
            }
            add(DigitRule(digitRule))
        }

    return PatternStructure(startRule, emptyList())
}
