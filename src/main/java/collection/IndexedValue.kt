/*
 * Pairs a value with its integer index, with data-class equality and destructuring.
 */
package collection

data class IndexedValue<out T>(val index: Int, val value: T)
