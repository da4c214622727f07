/*
 * Callback that receives an item together with its position, generic over the item type.
 */
package adapter

interface ItemCallback<T> {
    fun onItem(position: Int, item: T)
}
