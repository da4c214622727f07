/*
 * Gives each thread its own java.util.Random, created on that thread's first getRandom call.
 */
package random

import java.util.Random

internal class ThreadLocalRandomSource: RandomSource() {

    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun getRandom(): Random = implStorage.get()

}
