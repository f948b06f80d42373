/*
 * Compacts stack traces and offers logging and argument-check helpers. collapseRepeatedFrames
 * walks the frames once and remembers where each frame last appeared. When the frames since that
 * point repeat right away, it keeps at most unrollCycles copies of that run and skips the rest.
 * The companion logs under one tag and emits info and debug output only when Log.isLoggable allows
 * that level. Its other helpers validate arguments or build Lazy values and keep no state.
 */
package util.trace

import android.util.Log

open class TraceLogUtils {

    fun collapseRepeatedFrames(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Folds runs of frames that repeat the run right before them.
        val startIndexForCycle = mutableMapOf<StackTraceElement, Int>()
        // Sized for the worst case where nothing folds; elementsIndex counts the filled slots.
        val elementsBuffer = arrayOfNulls<StackTraceElement>(elements.size)
        var elementsIndex = 0
        var cycleIterations = 1
        var i = 0
        var startIndex: Int
        while (i < elements.size) {
            val element = elements[i]
            // A value of -1 means this frame has not been seen yet.
            startIndex = startIndexForCycle[element] ?: -1
            // The second test ensures a full copy of the candidate run, from i onward for i minus
            // startIndex frames, still fits in the array, so the comparison below stays in bounds.
            if (startIndex != -1 && i + i - startIndex <= elements.size) {
                // Check if this was actually a cycle by examining all items
                var isCycle = true
                // Compares the run since the frame's last position with the same-length run
                // starting here, from the back; one mismatch makes this an ordinary frame.
                for (j in i - startIndex - 1 downTo 0) {
                    if (elements[startIndex + j] != elements[i + j]) {
                        isCycle = false
                        break
                    }
                }
                if (isCycle) {
                    // Counting the first occurrence, at most unrollCycles copies survive: twelve
                    // identical frames in a row come back as ten, while A B A B A B C keeps all
                    // seven.
                    val cycleSize = i - startIndex
                    // The repeated run is copied only a limited number of times.
                    if (cycleIterations < unrollCycles) {
                        System.arraycopy(elements, i, elementsBuffer, elementsIndex, cycleSize)
                        elementsIndex += cycleSize
                        ++cycleIterations
                    }
                    // Moving the start here lets the next repeat be measured from this copy, and
                    // skipping cycleSize frames jumps to where that repeat would begin.
                    startIndexForCycle[element] = i
                    i += cycleSize
                    continue
                }
            }
            elementsBuffer[elementsIndex++] = elements[i]
            // An ordinary frame ends the streak, so a later repeat counts from one again.
            cycleIterations = 1
            startIndexForCycle[element] = i
            i++
        }

        // Every slot below elementsIndex was written, so the trimmed array holds no nulls.
        val compactedElements = arrayOfNulls<StackTraceElement>(elementsIndex)
        System.arraycopy(elementsBuffer, 0, compactedElements, 0, elementsIndex)
        // If we didn't reduce any entries, then use the original array.
        return if (elementsIndex < elements.size) compactedElements as Array<StackTraceElement> else elements
    }

    companion object {
        /**
         * One tag shared by every log call and every isLoggable check, so its level gates info and
         * debug output.
         */
        private const val TAG_NAME = "FIAM.Headless"
        /**
         * Limit on the copies of a repeating run that collapseRepeatedFrames keeps, the first
         * occurrence included.
         */
        private const val unrollCycles = 10

        /**
         * Re-evaluated on each read rather than stored.
         */
        private val isDebugLoggingEnabled: Boolean
            get() = Log.isLoggable(TAG_NAME, Log.DEBUG)

        private val isInfoLoggingEnabled: Boolean
            get() = Log.isLoggable(TAG_NAME, Log.INFO)

        @JvmStatic
        fun logWarning(message: String) {
            // Warnings skip the isLoggable check and are always passed to Log.w.
            Log.w(TAG_NAME, message)
        }

        @JvmStatic
        fun logInfo(message: String) {
            if (isInfoLoggingEnabled) {
                Log.i(TAG_NAME, message)
            }
        }

        @JvmStatic
        fun logDebug(message: String) {
            if (isDebugLoggingEnabled) {
                Log.d(TAG_NAME, message)
            }
        }

        @JvmStatic
        fun appendValue(builder: StringBuilder, value: Any?, transform: ((Any?) -> CharSequence)?) {
            // A transform wins over every other branch, even for null. Null and CharSequence go
            // straight in, so null appends the text null; Char is appended as a character;
            // anything else goes through toString.
            if (transform != null) {
                builder.append(transform(value))
            } else if (value == null || value is CharSequence) {
                builder.append(value)
            } else if (value is Char) {
                builder.append(value)
            } else {
                builder.append(value.toString())
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int, name: String) {
            // Zero passes; only a negative value throws IllegalArgumentException naming the
            // argument and its value.
            require(value >= 0) { "$name cannot be negative but was: $value" }
        }

        @JvmStatic
        fun checkEntryNotNull(key: Any?, value: Any?) {
            // The key is checked first, so an entry with both null reports the null key.
            if (key == null) {
                throw NullPointerException("null key in entry: null=$value")
            }
            if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        @JvmStatic
        fun requirePositiveSizeStep(size: Int, step: Int) {
            // Both must be positive; the message names both only when they differ, so size 0 with
            // step 0 reports just the size.
            require(size > 0 && step > 0) {
                if (size != step) "Both size $size and step $step must be greater than zero."
                else "size $size must be greater than zero."
            }
        }

        /**
         * Defaults to synchronized mode, so the initializer runs at most once across threads;
         * callers may pass another mode.
         */
        @JvmStatic
        fun <T> createLazy(
            mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
            initializer: () -> T,
        ): Lazy<T> = lazy(mode, initializer)

        /**
         * Calls lazy with no mode, which uses synchronized mode.
         */
        @JvmStatic
        fun <T> createUnsafeLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
    }
}
