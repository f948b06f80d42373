// Stand-in for Google Fit's requests (com.google.android.gms:play-services-fitness), which are not
// served here: a session with the data sets recorded during it.
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.Session
import java.util.concurrent.TimeUnit

class SessionInsertRequest private constructor(val session: Session, val dataSets: List<DataSet>) {
    class Builder {
        private var session: Session? = null
        private val dataSets = mutableListOf<DataSet>()

        fun setSession(session: Session) = apply { this.session = session }

        fun addDataSet(dataSet: DataSet) = apply {
            require(dataSets.none { it.dataSource == dataSet.dataSource }) {
                "Data set for this data source ${dataSet.dataSource} is already added."
            }
            dataSets += dataSet
        }

        /**
         * Google Fit's build also rejects data points timed outside the session's interval; this
         * stub checks only the session and its end.
         */
        fun build(): SessionInsertRequest {
            val session = checkNotNull(session) { "Must specify a valid session." }
            check(session.getEndTime(TimeUnit.MILLISECONDS) != 0L) {
                "Must specify a valid end time, cannot insert a continuing session."
            }
            return SessionInsertRequest(session, dataSets.toList())
        }
    }
}
