/*
 * Wraps a Java Class as a d without Kotlin reflection. Equality and hashing follow only the
 * wrapped Class and ignore moduleName.
 */
package kotlin.jvm.internal

@SinceKotlin("1.1")
internal class o_2(jClass: Class<*>, moduleName: String) : d {
    val a: Class<*> = jClass
    val b: String = moduleName

    override fun b(): Class<*> = a

    override fun equals(other: Any?): Boolean =
        other is o_2 && b() == other.b()

    override fun hashCode(): Int =
        b().hashCode()

    override fun toString(): String = "${b()} (Kotlin reflection is not available)"
}
