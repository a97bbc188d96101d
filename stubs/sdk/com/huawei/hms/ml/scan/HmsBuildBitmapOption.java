// Stand-in for the HMS scan kit's code image options: the app takes the defaults (black on white).
package com.huawei.hms.ml.scan;

public class HmsBuildBitmapOption {

    private HmsBuildBitmapOption() {
    }

    public static class Creator {

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption();
        }
    }
}
