/*
 * Adds a method b, which returns a Java Class, on top of q3.d.
 */
package kotlin.jvm.internal

internal interface d : q3.d {
    fun b(): Class<*>
}
