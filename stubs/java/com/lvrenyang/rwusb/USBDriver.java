/*
 * Stand-in for the lvrenyang printer SDK's com.lvrenyang.rwusb.USBDriver (the SDK is not served by
 * any registry): the base of the USB-serial drivers (PL2303Driver), which set up a USBPort
 * through control transfers. Return codes follow the drivers: 0 done, -1001 null argument,
 * otherwise what the transfer returned (bytes moved, or negative on failure).
 */
package com.lvrenyang.rwusb;

public abstract class USBDriver {

    public abstract int initialize(USBPort usbPort);

    public abstract int configure(USBPort usbPort, PL2303Driver.TTYTermios termios);

    public abstract int reset(USBPort usbPort);

    public abstract int applyTermios(USBPort usbPort, PL2303Driver.TTYTermios termios);

    /** One control transfer on the port's connection (UsbDeviceConnection.controlTransfer). */
    public int controlTransfer(USBPort usbPort, int requestType, int request, int value, int index,
                               byte[] buffer, int length, int timeout) {
        if (usbPort == null || usbPort.connection == null)
            return -1001;
        return usbPort.connection.controlTransfer(requestType, request, value, index, buffer, length, timeout);
    }
}
