// Stand-in for the HMS scan kit's failure to build a code image.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {

    public WriterException(String message) {
        super(message);
    }
}
