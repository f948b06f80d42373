package app.page

import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.DataType

// Factory definition: builds the options with both access modes and the data type's scope, when it has one.
class FitnessScopesLambda : (Vm.c_2, Sm.a_2) -> Q1.b_2 {
    override fun invoke(scope: Vm.c_2, parameters: Sm.a_2): Q1.b_2 {
        val b = Q1.b_2.a_2()
        b.a(0)
        b.a(1)
        val scopeName = DataType.O.q
        val scopes = b.a
        // A scope is added only when the data type supplies a name; otherwise none is added.
        if (scopeName != null) {
            scopes.add(Scope(1, scopeName))
        }
        // Built last, after the scope has been added to the builder's collection.
        return Q1.b_2(b)
    }
}
