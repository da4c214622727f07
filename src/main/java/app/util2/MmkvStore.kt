/*
 * Thin key-value facade over the process-wide default MMKV instance, storing booleans, ints and
 * strings by key. Each getter returns the caller's default when the key is absent.
 */
package app.util2

import com.tencent.mmkv.MMKV

/**
 * @Description: mmkv存储工具
 */
object MmkvStore {
    /**
     * Resolved when the object is first accessed; the !! turns a null default instance into an
     * exception at that moment.
     */
    private val kv = MMKV.defaultMMKV()!!

    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean {
        return kv.decodeBool(key, default)
    }

    fun putInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    fun getInt(key: String, default: Int): Int {
        return kv.decodeInt(key, default)
    }

    fun putString(key: String, value: String) {
        kv.encode(key, value)
    }

    fun getString(key: String, default: String = ""): String {
        // A null from decodeString is mapped back to default, so callers always receive a non-null
        // String.
        return kv.decodeString(key, default) ?: default
    }

    fun remove(key: String) {
        kv.remove(key)
    }
}
