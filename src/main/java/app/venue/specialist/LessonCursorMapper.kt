/*
 * Adapts two different callbacks behind one single-argument function, with kind choosing the
 * branch. In kind 0 the argument must be a SqlDelight cursor, and its eight columns go, in index
 * order, to an eight-argument mapper. In any other kind the argument must be a Boolean, and Unit
 * is always returned.
 */
package app.venue.specialist

// Kind 0 maps a venue row through the wrapped mapper; any other kind forwards a permission result.
class LessonCursorMapper(
    private val target: Function<*>,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val cursor = p1 as app.cash.sqldelight.db.SqlCursor
                val mapper = target as Function8<String, String, String?, Long, Long, String?, String?, String?, Any>
                // Columns 0, 1, 3 and 4 are asserted with !!, so a NULL there throws; columns 2,
                // 5, 6 and 7 pass on as nullable.
                val string = cursor.getString(0)!!
                val string1 = cursor.getString(1)!!
                val string2 = cursor.getString(2)
                val l1 = cursor.getLong(3)!!
                val l2 = cursor.getLong(4)!!
                return mapper.invoke(
                    string,
                    string1,
                    string2,
                    l1,
                    l2,
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getString(7)
                )
            }
            else -> {
                val booleanValue = p1 as Boolean
                val onRequestFitPermission = target as Function0<*>
                // A false result calls nothing.
                if (booleanValue) {
                    onRequestFitPermission.invoke()
                }
                return Unit
            }
        }
    }
}
