/*
 * Immutable record of one scanned device's readings, such as signal strength, beacon identifiers,
 * telemetry strings and a timestamp, in the list type ApiService posts. Every field has a default,
 * so callers may set only the values they have.
 */
package com.zenvemex.ble.serverPush

data class PushData(
    val deviceName: String = "",
    val deviceLogicalName: String = "",
    val deviceMacAddress: String = "",
    val deviceRssi: Int = 0,
    val deviceType: String = "",
    val avgDistance: Double = 0.0,
    val advertiseInterval: Long = 0,
    val isConnectable: Boolean = false,
    val txPower: Int = 0,
    val uuid: String = "",
    val major: Int = 0,
    val minor: Int = 0,
    val nameSpace: String = "",
    val instanceId: String = "",
    val uri: String = "",
    val voltage: String = "",
    val temperature: String = "",
    val packets: String = "",
    val encryptedEid: String = "",
    val scanRecord: String = "",
    val timeStamp:Long = 0
)
