/*
 * Stand-in for the Baidu location SDK (not served): locating options. The stand-in always reports
 * the position of LocationSetting, in bd09ll and with its address, so the options change nothing.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode { Hight_Accuracy }

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setLocationMode(LocationMode mode) {
    }
}
