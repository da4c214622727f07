/*
 * Application base that stores itself as the process-wide context in onCreate, then sets up
 * toasts, MMKV storage and a crash handler.
 */
package com.jallaza.common

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV
import config.ToastConfig
import toast.ToastUtil
import app.util2.CrashHandler

open class BaseApplication : Application() {

    companion object {

        @JvmStatic
        lateinit var instance: BaseApplication
            private set

        val context: Context
            get() = instance

        @JvmStatic
        fun getAppContext(): Context {
            // Throws if called before onCreate has set instance.
            return instance!!
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        ToastUtil.init(this)
        ToastUtil.setStyle(ToastConfig())

        //Init MMkv
        MMKV.initialize(this)
        CrashHandler.install(this)
    }


}
