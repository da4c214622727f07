/*
 * Lists drone and link states, from disconnection and sensor faults through battery warnings to
 * flight modes and readiness, ending with NONE.
 */
package com.jallaza.drone.business.entity

import androidx.annotation.Keep

/**
 * Entries compare by ordinal, so declaration order decides compareTo and sorting, and inserting an
 * entry shifts every later ordinal.
 */
@Keep
enum class StatusLevel {
    DEVICE_NOT_CONNECT,  // 设备未连接
    DRONE_DISCONNECT, // 无人机断开连接
    DRONE_NOT_CONNECT, //无人机未连接
    IMU_FAULT, //IMU 故障
    BAROMETER_FAULT, //气压计故障
    GPS_FAULT, //GPS 故障
    TOF_FAULT, //TOF 故障
    OPTICAL_FLOW_FAULT, //光流故障
    AVOIDANCE_FAULT, //避障故障
    GEO_FAULT, //电子围栏故障
    GEO_NOT_CALIBRATE, //无法读取地理信息
    ACCELERATION_FAULT, //陀螺仪故障
    CANNOT_FLY, //未起飞状态，电量过低
    ELECTRICITY_TOO_LOW, //电量过低
    ELECTRICITY_SERIOUS_TOO_LOW, // 电量过低，请立刻降落
    ATTITUDE_MODE, //姿态模式
    OPTICAL_FLOW_MODE, //定点模式
    GPS_SIGNAL_WEAK, //GPS信号弱
    NO_GPS, //无GPS信号
    EXCESSIVE_WIND_SPEED, //风速过大
    HANDLE_EXCESSIVE_MOVE_SPEED, //摇杆移动值太大
    DEVICE_CONNECTED, //设备已连接
    THROW_FLY, // 投飞准备就绪
    CAN_FLY, // 就绪
    RTL, // 返航
    LAND, // 着陆
    FOLLOW, // 跟随
    WAY_POINT, // 航点飞行
    GOD_VIEW, // 上帝模式
    FLAT, // 平飞
    ACROSS_M_SEA, // 越海
    SMART_FOLLOW,//智能跟随
    CIRCLE_FOLLOW,//环绕跟随
    PARTICLE_MODE, // 粒子效果
    FLYING, //飞行中
    /**
     * Because it is declared last, NONE has the highest ordinal and sorts after every other level.
     */
    NONE
}
