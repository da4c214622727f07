/*
 * Binary byte multiples: 1024, 1,048,576 and 1,073,741,824, all within Int range.
 */
package app.util2

class SizeConstants  {
    companion object {
        /**
         * 1KB
         */
        val KB = 1024

        /**
         * 1MB
         */
        val MB = KB * KB

        /**
         * 1GB
         */
        val GB = KB * MB
    }
}
