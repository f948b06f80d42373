package app.page

// Factory definition: always returns the shared singleton instance.
class ChartFadeLambda : (Vm.c_2, Sm.a_2) -> f8.a_2.a_3 {
    override fun invoke(scope: Vm.c_2, parameters: Sm.a_2): f8.a_2.a_3 {
        // Every call returns this one existing instance; nothing new is created.
        return f8.a_2.a_3.a
    }
}
