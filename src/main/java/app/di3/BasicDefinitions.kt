package app.di3

import app.callbacks.Function2
import app.date.formatting.DateLabelFormatter
import app.events.SimpleListener
import app.flow.FlowHolder
import app.home.booking.LessonBookingMapper
import app.home.booking.LessonTextFactory
import org.koin.core.scope.Scope
import app.wiring.Converter
import app.wiring.ConverterBinding
import time.Clock2
import favorites2.FavoritesStore
import booking.BookingApi
import training.TrainingRepository
import zenvelor.ZenveLorSourceHolder
import org.koin.core.parameter.ParametersHolder

/**
 * caseIndex fixes the built type. Every value outside 0 to 3, negatives included, yields a new
 * BookingApi.
 */
class BasicDefinitions(private val caseIndex: Int): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        when(caseIndex) {
            0 -> {
                return ConverterBinding(p1.get(null, Converter::class, null) as Converter,
                        p1.get(null, SimpleListener::class, null) as SimpleListener)
            }
            1 -> {
                return ZenveLorSourceHolder(p1.get(null, TrainingRepository::class, null) as TrainingRepository)
            }
            2 -> {
                return FavoritesStore(p1.get(null, FlowHolder::class, null) as FlowHolder)
            }
            3 -> {
                return LessonBookingMapper(p1.get(null, LessonTextFactory::class, null) as LessonTextFactory,
                        p1.get(null, DateLabelFormatter::class, null) as DateLabelFormatter,
                        p1.get(null, Clock2::class, null) as Clock2)
            }
            else -> {
                // This needs nothing from the scope or the parameters, so no lookup here can fail.
                return BookingApi()
            }
        }
    }
}
