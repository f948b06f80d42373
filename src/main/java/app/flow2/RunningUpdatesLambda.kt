package app.flow2

// Builds the next update from the previous update and the newly emitted value.
class RunningUpdatesLambda : suspend (FlowUpdate<Any?>?, Any?) -> FlowUpdate<Any?> {
    override suspend fun invoke(previous: FlowUpdate<Any?>?, newVal: Any?): FlowUpdate<Any?> {
        // The first call gets null, giving (null, new); after (1, 2), value 3 gives (2, 3).
        return FlowUpdate(previous?.current, newVal)
    }

}
