package com.brinovex.common;

/**
 * One-dimensional Kalman filter for smoothing RSSI readings. Each device model keeps its own
 * instance, because the estimate carries over from one call to the next.
 */
public class KalmanFilter {
    /**
     * How much the true value may drift between two readings, and how noisy a reading is, both as
     * variances in dB squared. With these values the gain settles near 0.2, so a new reading moves
     * the estimate about a fifth of the way towards it.
     */
    private double processNoise;
    private double measurementNoise;
    private double estimate;
    private double errorCovariance;
    private boolean initialised = false;

    public KalmanFilter() {
        processNoise = 0.25;
        measurementNoise = 4;
    }

    /**
     * The first call returns the measurement itself and starts the estimate from it.
     */
    public double applyFilter(double measurement) {
        if (!initialised) {
            estimate = measurement;
            errorCovariance = measurementNoise;
            initialised = true;
            return estimate;
        }
        // predict
        double predictedCovariance = errorCovariance + processNoise;
        // update
        double gain = predictedCovariance / (predictedCovariance + measurementNoise);
        estimate = estimate + gain * (measurement - estimate);
        errorCovariance = (1 - gain) * predictedCovariance;
        return estimate;
    }
}
