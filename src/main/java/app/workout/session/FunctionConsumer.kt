/*
 * Adapts a MultiActionLambda to an RxJava Consumer and forwards each accepted value.
 */
package app.workout.session

class FunctionConsumer(
    function: MultiActionLambda
) : io.reactivex.functions.Consumer<Any?> {

    private val function: (Any?) -> Unit = function

    override fun accept(any: Any?) {
        function(any)
    }
}
