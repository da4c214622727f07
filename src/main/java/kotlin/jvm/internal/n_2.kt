/*
 * Serializable base for lambdas with a fixed arity, printed through
 * Reflection.renderLambdaToString.
 */
package kotlin.jvm.internal

import java.io.Serializable

abstract class n_2<R>(override val arity: Int) : FunctionBase<R>, Serializable {
    override fun toString(): String = Reflection.renderLambdaToString(this)
}
