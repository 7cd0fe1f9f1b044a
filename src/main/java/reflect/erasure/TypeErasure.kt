// KTypeImpl is internal to kotlin-reflect; its descriptor is read here the way kotlin-reflect reads it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reflect.erasure

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

fun KClassifier.jvmErasure(): KClass<*> = when (this) {
    is KClass<*> -> this
    is KTypeParameter -> {
        // Prefer the first upper bound whose classifier is a class that is neither an interface nor an
        // annotation class; otherwise fall back to the first upper bound, or Any when there is none.
        (upperBounds.firstOrNull { upperBound ->
            (upperBound as KTypeImpl).type.constructor.declarationDescriptor.let {
                // An interface or annotation bound is used only through the fallback to the first
                // bound.
                it is ClassDescriptor && it.kind != ClassKind.INTERFACE && it.kind != ClassKind.ANNOTATION_CLASS
            }
        } ?: upperBounds.firstOrNull())?.jvmErasureOf() ?: Any::class
    }
    else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
}

fun KType.jvmErasureOf(): KClass<*> {
    // A type with a null classifier has no erasure and throws KotlinReflectionInternalError.
    return classifier?.jvmErasure() ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
}
