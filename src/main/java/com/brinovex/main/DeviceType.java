package com.brinovex.main;

/**
 * Kind of advertiser, as decided by ScanDevices.decodeDeviceType. customBLE is the fallback for
 * anything not recognised. EddystoneEID is never produced by the decoder; Eddystone covers every
 * Eddystone frame. Enums are Serializable, so a value can travel as an Intent extra.
 */
public enum DeviceType {
    customBLE,
    Eddystone,
    EddystoneEID,
    iBeacon,
    altBeacon,
    microsoft,
    apple,
    heartRate,
    bloodPressure,
    thermometer,
    speedAndCadence,
    findMe,
    proximity,
    glucose,
    phoneAlterStatus,
    alterNotification,
    oximeter,
    weight
}
