/*
 * Stand-in for the lvrenyang printer SDK's com.lvrenyang.rwusb.USBPort (the SDK is not served by
 * any registry): an opened USB device that a USBDriver talks to.
 */
package com.lvrenyang.rwusb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

public class USBPort {
    public final UsbDevice device;
    public final UsbDeviceConnection connection;

    /** Opens the device; connection is null when it can't be opened (e.g. no permission). */
    public USBPort(UsbManager manager, UsbDevice device) {
        this.device = device;
        this.connection = manager.openDevice(device);
    }
}
