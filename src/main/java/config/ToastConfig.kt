/*
 * How ToastUtil shows its toasts: duration, and optionally a gravity with a vertical offset
 * (null keeps the system's placement).
 */
package config

import android.widget.Toast

data class ToastConfig(
    val duration: Int = Toast.LENGTH_SHORT,
    val gravity: Int? = null,
    val yOffset: Int = 0
)
