/*
 * Glide app module that sends ImageUrl loads through the app's shared HTTP client and turns off
 * manifest module parsing.
 */
package com.ralnenex.drone.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule as BaseAppModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader as ClientUrlLoader
import com.bumptech.glide.load.model.GlideUrl as ImageUrl
import net.HttpClientHolder
import java.io.InputStream

@com.bumptech.glide.annotation.GlideModule
class GlideModule : BaseAppModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The base module's registrations run first, and this one is added after them.
        super.registerComponents(context, glide, registry)
        // Image URLs are loaded through the app's shared HTTP client
        registry.replace(
            ImageUrl::class.java,
            InputStream::class.java,
            ClientUrlLoader.Factory(
                HttpClientHolder.instance.getClient()
            )
        )
    }

    /**
     * Returning false makes Glide skip modules declared in the manifest.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

}
