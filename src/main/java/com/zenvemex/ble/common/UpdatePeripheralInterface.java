/*
 * Callback that delivers a notified characteristic value for the peripheral with a given MAC
 * address.
 */
package com.zenvemex.ble.common;

public interface UpdatePeripheralInterface {
    void updateNotifyValue(String macAddress, String characteristicsName,String characteristicsID, String value);
}
