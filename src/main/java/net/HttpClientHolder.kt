/*
 * Holds the app's one shared OkHttp client, built on first use, so image loads reuse its
 * connection pool.
 */
package net

import okhttp3.OkHttpClient

class HttpClientHolder private constructor() {

    private val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    fun getClient(): OkHttpClient = okHttpClient

    companion object {
        val instance: HttpClientHolder by lazy { HttpClientHolder() }
    }
}
