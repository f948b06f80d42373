package app.workout.session

/**
 * Adapts a MultiActionLambda so it can be passed where an R6.d_2 is expected.
 */
class FunctionConsumer(
    function: MultiActionLambda
) : R6.d_2<Any?> {

    private val function: (Any?) -> Unit = function

    override fun accept(any: Any?) {
        function(any)
    }
}
