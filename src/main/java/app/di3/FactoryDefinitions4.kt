/*
 * Resolves six Koin definitions through one Function2, with the constructor's kind selecting the
 * branch. The branches construct startup helpers, repository holders, a QR scanner view model and
 * the series mapper bundle. Each branch reads its dependencies from the scope in p1 by type.
 */
package app.di3

import filter.CategoryCatalogHolder
import org.koin.core.parameter.ParametersHolder as Parameters
import org.koin.core.scope.Scope as Scope2
import startup.WeakActivityTracker
import app.push.FcmTokenDeleter
import app.workout.WorkoutMapper
import video.BraviVelMapper
import app.series2.SeriesMappers
import explore.series.data.SeriesLocalStore
import daltadex.AccountRepository
import daltadex.WorkoutRepositoryHolder
import daltadex.ProfileSource
import domain.qrcode.SubmitQRCode
import presentation.qrcode.QRScannerViewModel

class FactoryDefinitions4(private val kind: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        return when (kind) {
            0 -> {
                val scope = p1 as Scope2
                val params = p2 as Parameters
                // WeakActivityTracker and FcmTokenDeleter, in kind 1, take no dependencies, so
                // these branches only cast their arguments.
                WeakActivityTracker()
            }
            1 -> {
                val scope = p1 as Scope2
                val params = p2 as Parameters
                FcmTokenDeleter()
            }
            2 -> {
                val scope = p1 as Scope2
                val params = p2 as Parameters
                val accountRepository = scope.get<AccountRepository>()
                WorkoutRepositoryHolder(accountRepository)
            }
            3 -> {
                // This branch and the else branch leave p2 uncast, so they accept any second
                // argument.
                val scope = p1 as Scope2
                val seriesLocalStore = scope.get<SeriesLocalStore>()
                CategoryCatalogHolder(seriesLocalStore)
            }
            4 -> {
                val scope = p1 as Scope2
                val params = p2 as Parameters
                val profileSource = scope.get<ProfileSource>()
                // The profile source is resolved before the submit use case, and
                // QRScannerViewModel receives both in that order.
                val submitQRCodeUseCase = scope.get<SubmitQRCode>()
                QRScannerViewModel(profileSource, submitQRCodeUseCase)
            }
            else -> {
                val scope = p1 as Scope2
                val workoutMapper = scope.get<WorkoutMapper>()
                val braviVelMapper = scope.get<BraviVelMapper>()
                // The constructor takes the two mappers in the reverse order of their lookup, with
                // braviVelMapper first.
                SeriesMappers(braviVelMapper, workoutMapper)
            }
        }
    }
}
