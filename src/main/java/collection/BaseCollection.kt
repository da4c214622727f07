/*
 * Abstract base for read-only collections, where subclasses supply every Collection member.
 */
package collection

@SinceKotlin("1.1")
abstract class BaseCollection<E>: Collection<E>
