/*
 * Immutable value object grouping the access and refresh tokens, expiry, token type and the user's
 * account, tenant, role and profile values.
 */
package com.jallaza.drone.business.entity.net

import androidx.annotation.Keep

@Keep
data class TokenEntity (
    val access_token:String,
    val account:String,
    val avatar:String,
    val client_id:String,
    val dept_id:String,
    val detail:Detail,
    val expires_in:Int,
    val is_first:Int,
    val jti:String,
    val license:String,
    val nick_name:String,
    val no_fly:Int,
    val oauth_id:String,
    val post_id:String,
    val real_name:String,
    val refresh_token:String,
    val role_id:String,
    val role_name:String,
    val scope:String,
    val tenant_id:String,
    val tenant_name:String,
    val token_type:String,
    val user_id:String,
    val user_name:String
)
