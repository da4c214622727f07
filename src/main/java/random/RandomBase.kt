/*
 * Declares a random bit source, with a companion default that delegates to an implementation from
 * RandomFactory.
 */
package random

import platform.RandomFactory
import java.io.Serializable

@SinceKotlin("1.3")
abstract class RandomBase {
    abstract fun nextBits(): Int

    companion object DefaultRandom : RandomBase(), Serializable {
        private val defaultImpl: RandomBase = RandomFactory.instance.createDefault()

        override fun nextBits(): Int = defaultImpl.nextBits()

        /**
         * Serialization writes a placeholder, and readResolve maps it back to the companion, so
         * deserializing never creates a second DefaultRandom.
         */
        private fun writeReplace(): Any {
            return DefaultRandomSerialized
        }

        private object DefaultRandomSerialized : Serializable {
            private const val serialVersionUID: Long = 0L

            private fun readResolve(): Any {
                return DefaultRandom
            }
        }
    }
}
