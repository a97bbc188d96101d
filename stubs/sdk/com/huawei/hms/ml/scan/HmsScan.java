// Stand-in for the HMS scan kit's result: the text of one decoded code.
package com.huawei.hms.ml.scan;

public class HmsScan {
    /** No format restriction. */
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;

    public String originalValue;
    public String showResult;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
        this.showResult = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
