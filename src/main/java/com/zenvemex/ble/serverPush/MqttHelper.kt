/*
 * Wraps an Android MQTT client that is created, configured and told to connect as soon as the
 * object is constructed, so callers never connect it themselves. Connection results, delivery and
 * loss events are forwarded to the supplied MqttCallbackHandler, while incoming messages are only
 * logged. publishMessage and disconnectClient both act on the same nullable client.
 */
package com.zenvemex.ble.serverPush

import android.content.Context
import android.util.Log
import android.widget.Toast

import com.zenvemex.ble.common.AppLog

import info.mqtt.android.service.Ack
import info.mqtt.android.service.MqttAndroidClient

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage

class MqttHelper(
    context: Context,
    brokerUri: String,
    clientId: String,
    username:String,
    mqttPassword:String,
    callbackHandler: MqttCallbackHandler
) {

    private var mqttClient: MqttAndroidClient? = null

    /**
     * Holds the broker address actually given to the client, which differs from the constructor
     * argument after the scheme rewrite below.
     */
    var brokerUri = brokerUri

    init {
        try {
        // The client only understands the tcp scheme
        if (brokerUri.trim().startsWith("mqtt", true)) {
            this.brokerUri = "tcp" + this.brokerUri.trim().substring(4)
        }
        AppLog.e("xxx","new url.. "+this.brokerUri)

        // Android client setup
            mqttClient = MqttAndroidClient(context, this.brokerUri.trim(), clientId, Ack.AUTO_ACK)
        AppLog.e("xxx","init MqttHelper "+mqttClient?.clientId)

            // Connection options
            val options = MqttConnectOptions().apply {
                // The library restores lost links itself, a clean session asks the broker to drop
                // earlier session state, and the credentials are trimmed like the URI.
                isAutomaticReconnect = true
                isCleanSession = true
                userName = username.trim()
                password = mqttPassword.trim().toCharArray()
            }

            mqttClient?.setCallback(object : MqttCallback {
                override fun connectionLost(cause: Throwable?) {
                    callbackHandler.connectionLost()
                    AppLog.e("XXX", "connectionLost: ")
                }

                override fun messageArrived(topic: String?, message: MqttMessage?) {
                    AppLog.e("XXX", "messageArrived: ${message?.payload}")
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {

                    callbackHandler.deliveryComplete()
                    AppLog.e("XXX", "deliveryComplete: ${token?.message?.payload}")
                }
            })

            try {
                AppLog.e("xxx","mqttClient ${mqttClient?.serverURI}")
                // Connect is asynchronous: the constructor returns at once, and the outcome
                // arrives later through this listener, which also shows a failure as a short
                // toast.
                mqttClient?.connect(options, null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        AppLog.e("xxx", "onSuccess MQTT")
                        callbackHandler.onConnectionSuccess()
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        Log.e("xxx", "onFailure MQTT ${exception?.message}")
                        callbackHandler.onConnectionFailure(exception)
                        Toast.makeText(context,exception?.message.toString(),Toast.LENGTH_SHORT).show()
                    }
                })
            } catch (e: MqttException) {
              Log.e("xxx", "exception MQTT ${e.message}")
                e.printStackTrace()
            }

        } catch(
            e:Exception
        )
        {
            // Any other setup error is only printed, which can leave mqttClient null so later
            // publish and disconnect calls do nothing.
            e.printStackTrace()
        }
    }

    // Publish a message to MQTT
    fun publishMessage(topic: String, payload: String, qos: Int = 1, retained: Boolean = false) {
        try {
            // Payload is sent as the string's UTF-8 bytes; the default qos 1 asks for
            // at-least-once delivery.
            val message = MqttMessage(payload.toByteArray())
            message.qos = qos // Quality of service
            message.isRetained = retained // Retain the message on the broker
            mqttClient?.publish(topic, message)
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    // Disconnect the client
    fun disconnectClient() {
        try {
            // Disconnect runs before close so the session ends before the client is released; a
            // failure in either is only printed.
            mqttClient?.disconnect()
            mqttClient?.close()
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }
}
