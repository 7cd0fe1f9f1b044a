/*
 * Immutable pair holding the text output of a doc test run and whether it succeeded, as returned
 * by DocTestUtils.runDocTests.
 */
package com.garmin.android.apps.app.test;

import androidx.annotation.Keep;

@Keep
public final class DocTestSummary {
    /*package*/
    final String mOutput;

    /*package*/
    final boolean mSuccess;

    public DocTestSummary(String output, boolean success) {
        this.mOutput = output;
        this.mSuccess = success;
    }

    public String getOutput() {
        return this.mOutput;
    }

    public boolean getSuccess() {
        return this.mSuccess;
    }

    /**
     * Embeds the whole output text, so the result can be long.
     */
    public String toString() {
        return "DocTestSummary{mOutput=" + this.mOutput + ",mSuccess=" + this.mSuccess + "}";
    }
}
