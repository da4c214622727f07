/*
 * UI result state: success with non-null data, an error wrapping a throwable, or loading.
 */
package uistate

sealed class Resource<out T> {

    data class Success<out T : Any>(val data: T) : Resource<T>()

    data class Error(val exception: Throwable) : Resource<Nothing>()

    data class Loading(val nothing: Nothing? = null) : Resource<Nothing>()

    /**
     * The when is exhaustive over the sealed subclasses, so adding a subclass forces a new branch
     * here.
     */
    override fun toString(): String = when (this) {
        is Success -> "Success[data=$data]"
        is Error -> "Error[exception=$exception]"
        is Loading -> "Loading"
    }
}
