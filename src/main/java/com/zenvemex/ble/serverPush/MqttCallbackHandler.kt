/*
 * Receives connection success, failure, loss and delivery-complete events from MqttHelper.
 */
package com.zenvemex.ble.serverPush

interface MqttCallbackHandler {
    fun onConnectionFailure(exception: Throwable?)
    fun onConnectionSuccess()
    fun connectionLost()
    fun deliveryComplete()

}
