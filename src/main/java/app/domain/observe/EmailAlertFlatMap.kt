/*
 * Chooses which email alert stream to forward to the collector. A true value yields a single None
 * and nothing more. A false value follows the profile stream and sorts each non-null profile's
 * email into Incomplete, Unverified, Duplicate or None, each carrying the email's url.
 */
package app.domain.observe

import app.banner2.UrlStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import membership.user.EmailStatus

internal class EmailAlertFlatMap(private val deps: EmailAlertDeps) {

    suspend operator fun invoke(upstream: FlowCollector<UrlStatus>, latestValue: Boolean) {
        upstream.emitAll(
            when (latestValue) {
                true -> flowOf(UrlStatus.None)

                // Null profiles are skipped, and a missing email or an email without a url maps to
                // None.
                false -> deps.repository
                    .invoke()
                    .filterNotNull()
                    .mapLatest { it.email }
                    .mapLatest { email ->
                        email?.url?.let { url ->
                            // A missing or blank address always counts as incomplete
                            when {
                                // The order of the branches matters: a blank value wins over any
                                // status, so a blank address marked ShouldConfirm still yields
                                // Incomplete. The flag is true only for MustSet.
                                email.value.isNullOrBlank() ||
                                    email.status == EmailStatus.MustSet ||
                                    email.status == EmailStatus.Blank
                                -> UrlStatus.Incomplete(url, email.status == EmailStatus.MustSet)

                                email.status == EmailStatus.ShouldConfirm ||
                                    email.status == EmailStatus.MustConfirm
                                -> UrlStatus.Unverified(url, email.status == EmailStatus.MustConfirm)

                                email.status == EmailStatus.NotUnique ||
                                    email.status == EmailStatus.MustUniquify
                                -> UrlStatus.Duplicate(url, email.status == EmailStatus.MustUniquify)

                                else -> UrlStatus.None
                            }
                        } ?: UrlStatus.None
                    }
            },
        )
    }
}
