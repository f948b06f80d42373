// Stand-in for Google Fit's sign-in options (com.google.android.gms:play-services-fitness), which
// are not served here: the data types and access the app asks the user's Google account for.
package com.google.android.gms.fitness

import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.DataType

class FitnessOptions private constructor(private val scopes: List<Scope>) : GoogleSignInOptionsExtension {
    override fun getExtensionType() = GoogleSignInOptionsExtension.FITNESS
    override fun toBundle() = Bundle()
    override fun getImpliedScopes() = scopes

    class Builder {
        private val scopes = LinkedHashSet<String>()

        fun addDataType(dataType: DataType, accessType: Int) = apply {
            require(accessType == ACCESS_READ || accessType == ACCESS_WRITE) { "valid access types are FitnessOptions.ACCESS_READ or FitnessOptions.ACCESS_WRITE" }
            scopes += if (accessType == ACCESS_READ) dataType.readScope else dataType.writeScope
        }

        fun build() = FitnessOptions(scopes.map { Scope(it) })
    }

    companion object {
        const val ACCESS_READ = 0
        const val ACCESS_WRITE = 1

        @JvmStatic
        fun builder() = Builder()
    }
}
