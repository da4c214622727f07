/*
 * Immutable record of one uploaded attachment's id, domain, link, names, size and type.
 */
package com.jallaza.drone.business.entity.net

import androidx.annotation.Keep

@Keep
data class UploadResult constructor(val attachId: String, val domain: String, val link: String, val name: String, val originalName: String, val size: Int, val type: String)
