/*
 * Koin definition factory whose caseIndex selects one of four constructors, each fed only by
 * dependencies resolved from the scope. Call-time parameters are never read.
 */
package app.di3

import app.date.formatting.DateLabelFormatter
import app.events.SimpleListener
import app.flow.FlowHolder
import app.home.booking.LessonBookingMapper
import app.home.booking.LessonTextFactory
import org.koin.core.scope.Scope
import app.mapping.Converter
import app.wiring.ConverterBinding
import kotlinx.datetime.Clock as Clock2
import favorites2.FavoritesStore
import training.TrainingRepository
import zenvelor.ZenveLorSourceHolder
import org.koin.core.parameter.ParametersHolder

/**
 * caseIndex fixes the built type. Every value outside 0 to 2, negatives included, yields a
 * LessonBookingMapper.
 */
class BasicDefinitions(private val caseIndex: Int): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        when(caseIndex) {
            0 -> {
                // Converter and SimpleListener are two independent lookups, made in that order,
                // and a missing binding for either fails the whole resolution.
                return ConverterBinding(p1.get(Converter::class) as Converter,
                        p1.get(SimpleListener::class) as SimpleListener)
            }
            1 -> {
                return ZenveLorSourceHolder(p1.get(TrainingRepository::class) as TrainingRepository)
            }
            2 -> {
                return FavoritesStore(p1.get(FlowHolder::class) as FlowHolder)
            }
            else -> {
                // Clock2 is the import alias for kotlinx.datetime.Clock, so the Clock instance
                // bound in the scope is passed in along with the text factory and formatter.
                return LessonBookingMapper(p1.get(LessonTextFactory::class) as LessonTextFactory,
                        p1.get(DateLabelFormatter::class) as DateLabelFormatter,
                        p1.get(Clock2::class) as Clock2)
            }
        }
    }
}
