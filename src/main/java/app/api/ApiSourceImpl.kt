package app.api

import domain.AppVersionChecker

class ApiSourceImpl(private val checker: AppVersionChecker) : ApiSource {
    override suspend fun fetch() = checker.checkAppVersion()
}
