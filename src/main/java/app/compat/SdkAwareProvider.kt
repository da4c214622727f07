/*
 * Picks the default RandomBase: SdkDefault when the Android SDK level is 34 or higher or cannot be
 * read, otherwise the BaseProvider default. The level is read once into a companion field.
 */
package app.compat

import platform.BaseProvider
import random.RandomBase
import sdk.SdkDefault

open class SdkAwareProvider : BaseProvider() {
    class SdkVersion {
        companion object {
            @JvmField
            val instance = SdkVersion()

            // SDK_INT is read by reflection; null when unavailable or not positive
            @JvmField
            val sdkInt: Int? = run {
                try {
                    // Reflection lets this run where android.os.Build is absent; a missing class
                    // or field is caught below and gives null.
                    val value = Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
                    if (value != null && value > 0) value else null
                } catch (e: Throwable) {
                    null
                }
            }
        }
    }

    // An unknown SDK version counts as new enough
    private fun isSdkAtLeast(version: Int): Boolean {
        val sdkInt = SdkVersion.sdkInt
        return sdkInt == null || sdkInt >= version
    }

    override fun getDefault(): RandomBase {
        return if (isSdkAtLeast(34)) SdkDefault() else super.getDefault()
    }
}
