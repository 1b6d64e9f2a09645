package com.brinovex.main;

import com.brinovex.model.Beacon;

import java.util.Arrays;
import java.util.Locale;

/**
 * Reads the Eddystone frame (UID, URL, TLM or EID) from a raw advertising record. Only the
 * service data (AD type 0x16) keyed by the Eddystone UUID 0xFEAA is looked at. Every read is
 * bounds checked, so a short or malformed record gives null instead of an exception.
 */
public class BeaconParser {
    private static final int SERVICE_DATA = 0x16;
    private static final byte FRAME_TYPE_UID = 0x00;
    private static final byte FRAME_TYPE_URL = 0x10;
    private static final byte FRAME_TYPE_TLM = 0x20;
    private static final byte FRAME_TYPE_EID = 0x30;

    /**
     * Indexed by the scheme byte, 0 to 3.
     */
    private static final String[] URL_SCHEMES = {"http://www.", "https://www.", "http://", "https://"};
    /**
     * Indexed by the expansion code, 0x00 to 0x0D. Same table the advertiser encodes with.
     */
    private static final String[] URL_EXPANSIONS = {".com/", ".org/", ".edu/", ".net/", ".info/", ".biz/", ".gov/",
            ".com", ".org", ".edu", ".net", ".info", ".biz", ".gov"};

    /**
     * Walks the length, type, data structures of the record. Zero bytes between structures, such
     * as the padding before a scan response, are skipped. The first Eddystone service data that
     * gives a frame wins.
     */
    public Beacon parseScanRecord(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        int index = 0;
        while (index < scanRecord.length) {
            int length = scanRecord[index] & 0xFF;
            if (length == 0) {
                index++;
                continue;
            }
            // end is exclusive: the length byte, then length bytes of type and data.
            int end = index + 1 + length;
            if (end > scanRecord.length) {
                break;
            }
            int type = scanRecord[index + 1] & 0xFF;
            // The UUID is little-endian, so 0xFEAA arrives as AA FE.
            if (type == SERVICE_DATA && length >= 4
                    && (scanRecord[index + 2] & 0xFF) == 0xAA && (scanRecord[index + 3] & 0xFF) == 0xFE) {
                Beacon beacon = parseFrame(Arrays.copyOfRange(scanRecord, index + 4, end));
                if (beacon != null) {
                    return beacon;
                }
            }
            index = end;
        }
        return null;
    }

    private Beacon parseFrame(byte[] frame) {
        if (frame.length < 2) {
            return null;
        }
        Beacon beacon = null;
        switch (frame[0]) {
            case FRAME_TYPE_UID:
                // [1] TX power, [2..11] namespace, [12..17] instance. The two RFU bytes are
                // optional.
                if (frame.length >= 18) {
                    beacon = new Beacon(ScanDevices.bytesToHex(Arrays.copyOfRange(frame, 2, 12)),
                            ScanDevices.bytesToHex(Arrays.copyOfRange(frame, 12, 18)), frame[1]);
                    beacon.setUidBeacon(true);
                }
                break;
            case FRAME_TYPE_URL:
                // [1] TX power, [2] scheme, then the encoded URL. Eddystone-URL has no flags byte.
                if (frame.length >= 3) {
                    String url = decodeUrl(frame);
                    if (url != null) {
                        beacon = new Beacon(url, frame[1], (byte) 0);
                        beacon.setUriBeacon(true);
                    }
                }
                break;
            case FRAME_TYPE_TLM:
                // Only the plain TLM (version 0) layout is read; version 1 is encrypted.
                if (frame.length >= 14 && frame[1] == 0x00) {
                    int voltage = ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF);
                    // Signed 8.8 fixed point, e.g. 19 80 is 6528 / 256 = 25.5.
                    short temperature = (short) (((frame[4] & 0xFF) << 8) | (frame[5] & 0xFF));
                    long adPackets = readUnsignedInt(frame, 6);
                    // Counted in 0.1 s steps; the string holds seconds.
                    long upTime = readUnsignedInt(frame, 10);
                    beacon = new Beacon(String.valueOf(frame[1] & 0xFF), String.valueOf(voltage),
                            String.format(Locale.US, "%.1f", temperature / 256.0), String.valueOf(adPackets),
                            String.format(Locale.US, "%.1f", upTime / 10.0));
                    beacon.setIdTlmBeacon(true);
                }
                break;
            case FRAME_TYPE_EID:
                // [1] TX power, [2..9] the 8-byte ephemeral id.
                if (frame.length >= 10) {
                    beacon = new Beacon();
                    beacon.setTx_power(frame[1]);
                    beacon.setEncryptedEid(ScanDevices.bytesToHex(Arrays.copyOfRange(frame, 2, 10)));
                    beacon.setEidBeacon(true);
                }
                break;
            default:
                break;
        }
        return beacon;
    }

    /**
     * Returns null for an unknown scheme or a reserved byte (0x0E-0x20, 0x7F-0xFF), which no
     * valid Eddystone-URL contains.
     */
    private String decodeUrl(byte[] frame) {
        int scheme = frame[2] & 0xFF;
        if (scheme >= URL_SCHEMES.length) {
            return null;
        }
        StringBuilder url = new StringBuilder(URL_SCHEMES[scheme]);
        for (int i = 3; i < frame.length; i++) {
            int code = frame[i] & 0xFF;
            if (code < URL_EXPANSIONS.length) {
                url.append(URL_EXPANSIONS[code]);
            } else if (code > 0x20 && code < 0x7F) {
                url.append((char) code);
            } else {
                return null;
            }
        }
        return url.toString();
    }

    /**
     * Big-endian 32-bit value read as unsigned, so FF FF FF FF gives 4294967295.
     */
    private long readUnsignedInt(byte[] bytes, int offset) {
        return ((long) (bytes[offset] & 0xFF) << 24) | ((bytes[offset + 1] & 0xFF) << 16)
                | ((bytes[offset + 2] & 0xFF) << 8) | (bytes[offset + 3] & 0xFF);
    }
}
