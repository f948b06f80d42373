@file:JvmName("v_2")

package H7

import java.lang.reflect.Modifier
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * Java name of [type]. An array class is written as its innermost element class
 * followed by one `[]` per dimension.
 */
fun a(type: Type): String =
    if (type is Class<*>) {
        if (type.isArray) {
            // generateSequence stops once getComponentType returns null, so for int[][] it yields
            // int[][], int[], int, giving "int" plus 3 - 1 = 2 pairs: "int[][]".
            val unwrap = generateSequence(type, Class<*>::getComponentType)
            unwrap.last().name + "[]".repeat(unwrap.count() - 1)
        } else {
            type.name
        }
    } else {
        // Types other than classes use their own toString as the name.
        type.toString()
    }

/**
 * Maps a [KType] to a Java [Type]. With [forceWrapper] a primitive class is mapped to its
 * wrapper class, as type arguments always are reference types.
 */
fun b(type: KType, forceWrapper: Boolean): Type {
    val classifier = type.classifier
    if (classifier is KTypeParameter) {
        return u_2(classifier)
    }
    if (classifier !is KClass<*>) {
        throw UnsupportedOperationException("Unsupported type classifier: $type")
    }
    // With forceWrapper, kotlin.Int maps to java.lang.Integer instead of int.
    val jClass = if (forceWrapper) classifier.javaObjectType else classifier.java
    val arguments = type.arguments
    if (arguments.isEmpty()) {
        return jClass
    }
    if (jClass.isArray) {
        // An array with a primitive component type has no generic element type, so the class is
        // returned as is.
        if (jClass.componentType.isPrimitive) {
            return jClass
        }
        val projection = arguments.singleOrNull()
            ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $type")
        return when (projection.variance) {
            // Star and `in` projections keep the raw array class.
            null, KVariance.IN -> jClass
            KVariance.INVARIANT, KVariance.OUT -> {
                val elementType = c(projection.type!!)
                // Only a non-class element type gives a result other than the array class itself.
                if (elementType is Class<*>) jClass else a_2(elementType)
            }
        }
    }
    return d(jClass, arguments)
}

fun c(type: KType): Type = b(type, false)

/**
 * Parameterized type of [jClass]. For an inner class the leading [arguments] belong to the class
 * itself and the remaining ones to its declaring class.
 */
fun d(jClass: Class<*>, arguments: List<KTypeProjection>): t_2 {
    val ownerClass = jClass.declaringClass
        ?: return t_2(jClass, null, arguments.map(::f))
    // A static nested class takes none of its owner's type arguments, so every argument is its
    // own.
    if (Modifier.isStatic(jClass.modifiers)) {
        return t_2(jClass, ownerClass, arguments.map(::f))
    }
    // For Outer<A>.Inner<B> the arguments arrive as [B, A]. Inner declares 1 parameter, so [B]
    // stays here and [A] goes to Outer.
    val ownParametersCount = jClass.typeParameters.size
    return t_2(
        jClass,
        d(ownerClass, arguments.subList(ownParametersCount, arguments.size)),
        arguments.subList(0, ownParametersCount).map(::f)
    )
}

/** Java type of [type], reusing the one the type already carries when there is one. */
fun e(type: KType): Type {
    if (type is kotlin.jvm.internal.s_2) {
        type.b()?.let { return it }
    }
    return b(type, false)
}

/** Java type of a type argument: star and variance projections become wildcards, primitives are boxed. */
fun f(projection: KTypeProjection): Type {
    // A null variance is a star projection, mapped to the shared unbounded wildcard.
    val variance = projection.variance ?: return x_2.c
    val type = projection.type!!
    return when (variance) {
        KVariance.INVARIANT -> b(type, true)
        KVariance.IN -> x_2(null, b(type, true))
        KVariance.OUT -> x_2(b(type, true), null)
    }
}
