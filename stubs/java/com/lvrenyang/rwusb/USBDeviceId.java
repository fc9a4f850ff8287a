/*
 * Stand-in for the lvrenyang printer SDK's com.lvrenyang.rwusb.USBDeviceId (the SDK is not served
 * by any registry): the USB vendor and product id of a device that a driver handles.
 */
package com.lvrenyang.rwusb;

public class USBDeviceId {
    public final int vid;
    public final int pid;

    public USBDeviceId(int vid, int pid) {
        this.vid = vid;
        this.pid = pid;
    }
}
