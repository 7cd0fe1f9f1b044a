/*
 * Holds three optional provider rules: a delay and an interval for progress reports in
 * milliseconds, and an expiry moment; any of them may be null.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

import java.util.Date;

@Keep
public final class ProviderRules {

    /**
     * Boxed Integer so the value can be null; unboxing it into an int without a check throws
     * NullPointerException.
     */
    final Integer mProgressReportDelayInMs;

    final Integer mProgressReportIntervalInMs;

    /**
     * The Date is stored and returned by reference and Date is mutable, so changing the caller's
     * Date after construction changes what getExpiryDateTime returns.
     */
    final Date mExpiryDateTime;

    public ProviderRules(
            /*nullable*/ Integer progress_report_delay_in_ms,
            /*nullable*/ Integer progress_report_interval_in_ms,
            /*nullable*/ Date expiry_date_time) {
        this.mProgressReportDelayInMs = progress_report_delay_in_ms;
        this.mProgressReportIntervalInMs = progress_report_interval_in_ms;
        this.mExpiryDateTime = expiry_date_time;
    }

    public Integer getProgressReportDelayInMs() {
        return mProgressReportDelayInMs;
    }

    public Integer getProgressReportIntervalInMs() {
        return mProgressReportIntervalInMs;
    }

    public Date getExpiryDateTime() {
        return mExpiryDateTime;
    }

    @Override
    public String toString() {
        return "ProviderRules{"
                + "mProgressReportDelayInMs=" + mProgressReportDelayInMs
                + "," + "mProgressReportIntervalInMs=" + mProgressReportIntervalInMs
                + "," + "mExpiryDateTime=" + mExpiryDateTime
                + "}";
    }
}
