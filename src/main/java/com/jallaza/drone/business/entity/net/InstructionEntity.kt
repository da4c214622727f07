/*
 * Holds one instruction record's fields as immutable values, each a String or an Int.
 */
package com.jallaza.drone.business.entity.net

import androidx.annotation.Keep

/**
 * Only attachSize, isDeleted and status are Ints; every other field, including the times, is a
 * plain String.
 */
@Keep
data class InstructionEntity(
    val attachSize: Int,
    val attachUrl: String,
    val createDept: String,
    val createTime: String,
    val createUser: String,
    val equipmentNumber: String,
    val equipmentModelName: String,
    val equipmentType: String,
    val id: String,
    val isDeleted: Int,
    val name: String,
    val status: Int,
    val tenantId: String,
    val updateTime: String,
    val updateUser: String,
    val uploaderName: String,
    val versionNumberStr: String,
    val versionUpdateTime: String
)
