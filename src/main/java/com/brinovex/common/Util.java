package com.brinovex.common;

/**
 * Static helpers for the scanner.
 */
public class Util {

    /**
     * Path-loss exponent of the log-distance model: 2 is free space, indoors is usually 2 to 4.
     */
    private static final double PATH_LOSS_EXPONENT = 2.0;

    /**
     * Estimated distance in metres from the log-distance path-loss model. Gives 1 m when rssi
     * equals rssiAtOneMeter and grows as the signal weakens, e.g. -59 and -69 give 3.16 m and -79
     * gives 10 m. The result is always finite and above zero.
     */
    public static double calculateDistance2(double rssiAtOneMeter, double rssi) {
        return Math.pow(10, (rssiAtOneMeter - rssi) / (10 * PATH_LOSS_EXPONENT));
    }
}
