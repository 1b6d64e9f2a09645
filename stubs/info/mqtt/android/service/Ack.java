/*
 * Stand-in for the acknowledge mode of the info.mqtt.android.service MQTT client (hannesa2 fork of
 * the Paho Android service): AUTO_ACK, messages are acknowledged as soon as they have been handed
 * to the callback.
 */
package info.mqtt.android.service;

public enum Ack {
    AUTO_ACK
}
