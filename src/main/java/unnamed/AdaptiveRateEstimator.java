/*
 * Smooths a stream of rate samples with a Kalman-style filter whose state lives in the public
 * fields between update calls. Each input is divided by scaleFactor. Values below 8 are not
 * counted, and the first two counted samples seed the state. Later samples move the trend by the
 * input change plus a gain-weighted innovation, with large innovations clamped and the variance
 * bounded.
 */
package unnamed;

public class AdaptiveRateEstimator {
    public long sampleCount = 0L;

    public double prevValue = 0.0;

    public double lastValue = 0.0;

    public double estimate = 0.0;

    public double trend;

    public double errorCov;

    public double gain;

    public double innovation;

    public double scaledValue;

    public double variance;

    public double gainBase;

    /**
     * Only the counter and estimate are cleared; the next counted sample rebuilds trend, variance,
     * gainBase and errorCov from itself.
     */
    public void reset() {
        this.sampleCount = 0L;
        this.estimate = 0.0;
    }

    public double update(double rawInput, double scaleFactor) {
        double normalizedValue = rawInput / scaleFactor;
        // A value below 8 leaves the state untouched and returns the last estimate, or returns
        // itself when nothing has been counted yet.
        if (normalizedValue < 8.0) {
            if (this.sampleCount == 0L) {
                this.estimate = normalizedValue;
                return normalizedValue;
            } else {
                return this.estimate;
            }
        } else {
            if (this.sampleCount == 0L) {
                this.prevValue = normalizedValue;
                this.trend = normalizedValue;
                this.variance = 0.1 * normalizedValue;
                this.gainBase = 0.02 * normalizedValue;
                this.errorCov = 0.1 * normalizedValue * normalizedValue;
            } else if (this.sampleCount == 1L) {
                this.lastValue = normalizedValue;
                this.trend = normalizedValue;
            } else {
                double prev2Value = this.lastValue;
                double delta = normalizedValue - prev2Value;
                this.prevValue = prev2Value;
                this.lastValue = normalizedValue;
                // Example: trend 12, variance 1 and input 12.35 give scaledValue 13 and innovation
                // 13 - 11.4 = 1.6, which is under the 4-sigma limit.
                this.scaledValue = normalizedValue / 0.95;
                this.innovation = this.scaledValue - this.trend * 0.95;
                byte cursor = 0;
                double stdInnov = Math.sqrt(this.variance);
                // Past ±4 standard deviations the innovation is rewritten, e.g. sigma 1 and
                // innovation 6 becomes 2 + 4.5 = 6.5, and the trend is then capped at scaledValue.
                if (this.innovation >= 4.0 * stdInnov) {
                    cursor = 1;
                    this.innovation = 2.0 * stdInnov + 0.75 * this.innovation;
                } else if (this.innovation <= -4.0 * stdInnov) {
                    cursor = 2;
                    this.innovation = -1.0 * stdInnov + 0.75 * this.innovation;
                }

                double exponentChange = 1.05 * this.variance - 0.0025 * this.innovation * this.innovation;
                // Each step the variance may shrink to at most 0.8 or grow to at most 1.25 times
                // its old value.
                this.variance = Math.min(Math.max(Math.abs(exponentChange), 0.8 * this.variance), 1.25 * this.variance);
                this.gain = this.errorCov / (0.9025 * this.errorCov + this.variance);
                this.trend = this.trend + 1.0526315789473684 * delta + this.gain * this.innovation;
                if (cursor == 1) {
                    this.trend = Math.min(this.trend, this.scaledValue);
                } else if (cursor == 2) {
                    this.trend = Math.max(this.trend, this.scaledValue);
                }

                this.errorCov = (1.0 - 0.95 * this.gain) * (this.errorCov + this.gainBase);
            }

            this.sampleCount++;

            // A negative trend is replaced by 70% of the latest counted input, and the trend
            // restarts from that value.
            if (this.trend < 0.0) {
                this.estimate = 0.7 * this.lastValue;
                this.trend = this.estimate;
            } else {
                this.estimate = this.trend;
            }

            return this.estimate;
        }
    }
}
