/*
 * Writes and reads contract rows through a SQLDelight driver; each insert notifies listeners of
 * the contract table, so an observed selectAll query re-runs and sees the change.
 */
package app.profile2

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import app.club.model.Contract

class ContractQueries(driver: SqlDriver) : TransacterImpl(driver) {
    suspend fun insert(contract: Contract) {
        // INSERT OR REPLACE overwrites a row that clashes on a unique constraint instead of
        // failing; the seven parameters are bound by index, and endDate may be null.
        driver.execute(64386923, "INSERT OR REPLACE\nINTO contract (id, membershipNumber, name, startDate, endDate, paymentPeriod, status)\nVALUES (?, ?, ?, ?, ?, ?, ?)", 7) {
            bindString(0, contract.id)
            bindString(1, contract.membershipNumber)
            bindString(2, contract.name)
            bindString(3, contract.startDate)
            bindString(4, contract.endDate)
            bindString(5, contract.paymentPeriod)
            bindString(6, contract.status)
        }.await()
        // Runs only after the write completes; EmitContract(0) names the contract table to
        // re-query.
        notifyQueries(64386923, EmitContract(0))
    }

    /**
     * Every stored contract, read through [ContractCursorMapper].
     */
    fun selectAll(): Query<Contract> = Query(
        -1787330516,
        arrayOf("contract"),
        driver,
        "Contract.sq",
        "selectAll",
        "SELECT id, membershipNumber, name, startDate, endDate, paymentPeriod, status\nFROM contract",
        ContractCursorMapper(ContractBuilder()),
    )
}
