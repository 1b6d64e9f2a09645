package com.brinovex.main;

import com.brinovex.model.ScanDataModel;

/**
 * Receives the events of a ScanDevices scan. ScanDevices casts its Context to this interface, so
 * the Context given to it (or to MainClass) must implement it. scanningStopToast and the periodic
 * getScanDeviceModel calls come from Timer threads and the first getScanDeviceModel for a device
 * from the BLE callback thread, so an implementer touching views has to post to the main thread.
 */
public interface ScanInterface {
    void scanningStart();
    void scanningStop();
    void scanningStopToast();
    void getScanDeviceModel(ScanDataModel model);
}
