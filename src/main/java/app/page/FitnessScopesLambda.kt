package app.page

import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Factory definition: builds the options with both access modes of the workout data type.
class FitnessScopesLambda : (Scope, ParametersHolder) -> FitnessOptions {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FitnessOptions {
        return FitnessOptions.builder()
            .addDataType(DataType.TYPE_WORKOUT_EXERCISE, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_WORKOUT_EXERCISE, FitnessOptions.ACCESS_WRITE)
            .build()
    }
}
