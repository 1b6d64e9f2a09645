/*
 * Bundles mutable server connection settings: HTTP and MQTT flags, URL, authentication credentials
 * and topic.
 */
package com.zenvemex.ble.serverPush

data class ServerConfig (
    var isHttp: Boolean,
    var isMqtt: Boolean,
    var url: String,
    var isAuthentication: Boolean,
    var authToken: String,
    var topic: String,
    var userName: String,
    var password: String
)
