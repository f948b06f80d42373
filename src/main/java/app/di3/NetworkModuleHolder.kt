/*
 * Holds a Koin module, built once when the object initializes, by handing a fresh Module to
 * ProfileModuleInit(1).
 */
package app.di3

import org.koin.core.module.Module
import app.profile2.ProfileModuleInit

object NetworkModuleHolder {

    @JvmField
    val module: Module

    init {
        val initializer = ProfileModuleInit(1)
        val created = Module(false)
        initializer.invoke(created)
        module = created
    }
}
