/*
 * Creates the defaults module without eager start and hands it once to ModuleLambda(2).
 */
package app.di3

import app.venue.specialist.ModuleLambda
import org.koin.core.module.Module

val defaults: Module = Module(false).also { ModuleLambda(2).invoke(it) }
