/*
 * Builds c_2 and g instances from the scope that h.e returns for the given d_2, both sharing one
 * context.
 */
package transaction

import K2.h
import S7.U_2
import m.d_2
import o.c_2
import o.g

@JvmField
val context: a8.c_2 = U_2.a

fun createTransactionScope(dialogComposables: d_2): c_2 = h.e(dialogComposables).let { coroutineScope -> c_2(coroutineScope, context) }

fun createTransactionSession(dialogComposables: d_2): g = h.e(dialogComposables).let { coroutineScope -> g(coroutineScope, context) }
