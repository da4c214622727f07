package com.jallaza.drone.business.entity.net

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 版本实体类
 */
@Keep
@Parcelize
data class VersionEntity(
    val applicableModel: String,
    val code: String,
    val contentCN: String,
    val contentEn: String,
    val createDept: String,
    val createTime: String,
    val createUser: String,
    val del: Int,
    /**
     * 升级包下载地址
     *
     */
    var fileUrl: String,
    val id: String,
    val identifier: String,
    val originalName: String,
    /**
     * 升级包大小
     */
    val packageSize: String,
    /**
     * 升级范围
     */
    val releaseScope: List<ReleaseScope>,
    val releaseScopeTenant: String,
    val releaseTime: String,
    /**
     * 租户ID
     */
    val tenantId: String,
    val type: String,
    val updateTime: String,
    val updateUser: String,
    val version: String,
    /**
     *升级包MD5校验码
     */
    val md5Hex: String,
    val releaseNote: String = ""
) : Parcelable
