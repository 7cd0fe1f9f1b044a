package reflect.erasure

import ia.A_2
import ia.D_2
import oa.e_2
import oa.f_2

fun KClassifier.jvmErasure(): KClass<*> = when (this) {
    is KClass<*> -> this
    is KTypeParameter -> {
        // Prefer the first upper bound whose classifier is a class that is neither an interface nor an
        // annotation class; otherwise fall back to the first upper bound, or Any when there is none.
        (upperBounds.firstOrNull { upperBound ->
            (upperBound as A_2).f().S0().q().let {
                // An interface or annotation bound is used only through the fallback to the first
                // bound.
                it is e_2 && it.kind != f_2.INTERFACE && it.kind != f_2.ANNOTATION_CLASS
            }
        } ?: upperBounds.firstOrNull())?.jvmErasureOf() ?: Any::class
    }
    else -> throw D_2("Cannot calculate JVM erasure for type: $this")
}

fun KType.jvmErasureOf(): KClass<*> {
    // A type with a null classifier has no erasure and throws D_2.
    return classifier?.jvmErasure() ?: throw D_2("Cannot calculate JVM erasure for type: $this")
}
