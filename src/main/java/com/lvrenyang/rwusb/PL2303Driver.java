/*
 * Drives a serial adapter for USB vendor 0x067B, product 0x2303 through control transfers supplied
 * by USBDriver. initialize sends a fixed sequence of vendor reads and writes. applyTermios reads a
 * 7-byte settings block, patches data bits, baud rate, stop bits and parity from a TTYTermios,
 * writes it back, then sets the control lines and a flow-control register. TTYTermios carries
 * those settings and can be passed through a Parcel. chipType is shared state: initialize sets it
 * and applyTermios reads it to choose register values.
 */
package com.lvrenyang.rwusb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * This class implements a driver for PL2303
 *
 */
public class PL2303Driver extends USBDriver{
	
	/**
	 * Settings consumed by applyTermios; the defaults are 9600 baud, 8 data bits, no parity, one
	 * stop bit and no flow control.
	 */
	public static class TTYTermios implements Parcelable {
		public enum Parity {
			NONE, ODD, EVEN, SPACE, MARK
		};

		public static final Parcelable.Creator<TTYTermios> CREATOR = new Parcelable.Creator<TTYTermios>() {

			@Override
			public TTYTermios createFromParcel(Parcel source) {
				return new TTYTermios(source);
			}

			@Override
			public TTYTermios[] newArray(int size) {
				return new TTYTermios[size];
			}
		};

		public enum FlowControl {
			NONE, DTR_RTS
		};

		public enum StopBits {
			ONE, ONEPFIVE, TWO
		};

		public int baudrate = 9600;
		public FlowControl flowControl = FlowControl.NONE;
		public Parity parity = Parity.NONE;
		public StopBits stopBits = StopBits.ONE;
		public int dataBits = 8;

		public TTYTermios(int baudrate, FlowControl flowControl, Parity parity,
				StopBits stopBits, int dataBits) {
			this.baudrate = baudrate;
			this.flowControl = flowControl;
			this.parity = parity;
			this.stopBits = stopBits;
			this.dataBits = dataBits;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			// Fields are written as baudrate, flowControl, parity, stopBits, dataBits, and the
			// Parcel constructor reads them back in that order, so both sides must change
			// together.
			parcel.writeInt(baudrate);
			parcel.writeValue(flowControl);
			parcel.writeValue(parity);
			parcel.writeValue(stopBits);
			parcel.writeInt(dataBits);
		}

		public TTYTermios(Parcel p) {
			baudrate = p.readInt();
			flowControl = (FlowControl) p.readValue(FlowControl.class
					.getClassLoader());
			parity = (Parity) p.readValue(Parity.class.getClassLoader());
			stopBits = (StopBits) p.readValue(StopBits.class.getClassLoader());
			dataBits = p.readInt();
		}
	}

	private static enum ChipType {
		TYPE_0, TYPE_1, HX
	};
	
	public static USBDeviceId[] id = new USBDeviceId[] { new USBDeviceId(0x067B,
			0x2303), };
	
	/**
	 * initialize sets this to HX before use, so every later branch on it takes the HX path.
	 */
	public ChipType chipType = ChipType.HX;
	
	public PL2303Driver() {

	}

	@Override
	public int initialize(USBPort usbPort) {

		if (usbPort == null)
			return -1001;

		chipType = ChipType.HX;

		byte[] buf = new byte[256];

		vendorRead(usbPort, 0x8484, 0, buf);
		vendorWrite(usbPort, 0x0404, 0);
		vendorRead(usbPort, 0x8484, 0, buf);
		vendorRead(usbPort, 0x8383, 0, buf);
		vendorRead(usbPort, 0x8484, 0, buf);
		vendorWrite(usbPort, 0x0404, 1);
		vendorRead(usbPort, 0x8484, 0, buf);
		vendorRead(usbPort, 0x8383, 0, buf);
		vendorWrite(usbPort, 0, 1);
		vendorWrite(usbPort, 1, 0);
		if (chipType == ChipType.HX) {
			vendorWrite(usbPort, 2, 0x44);
		} else {
			vendorWrite(usbPort, 2, 0x24);
		}

		return 0;
	}

	@Override
	public int configure(USBPort usbPort, TTYTermios termios) {
		return 0;
	}

	@Override
	public int reset(USBPort usbPort) {
		return 0;
	}

	/**
	 * Requests one byte with a 100 ms timeout, so buf must hold at least one byte; returns the
	 * controlTransfer result, or -1001 for a null port.
	 */
	public final int vendorRead(USBPort usbPort, int value, int index,
			byte[] buf) {

		if (usbPort == null)
			return -1001;

		return controlTransfer(
				usbPort,
				0xC0, // RequestType: vendor, device to host
				0x01, // Request
				value, // Value
				index, // Index
				buf, // data
				1, // size
				100 // timeout: ms
		);
	}

	public final int vendorWrite(USBPort usbPort, int value, int index) {

		if (usbPort == null)
			return -1001;

		return controlTransfer(usbPort, 0x40, 0x01, value, index, null, 0, 100);
	}

	/**
	 * applyTermios passes 3 when flow control is DTR_RTS and 0 otherwise.
	 */
	public final int setControlLine(USBPort usbPort, int value) {

		if (usbPort == null)
			return -1001;

		return controlTransfer(usbPort, 0x21, 0x22, value, 0, null, 0, 100);
	}

	@Override
	public int applyTermios(USBPort usbPort, TTYTermios termios) {

		if (usbPort == null)
			return -1001;

		if (termios == null)
			return -1001;

		if (this.chipType == ChipType.HX) {
			vendorWrite(usbPort, 8, 0);
			vendorWrite(usbPort, 9, 0);
		}

		int[] clocks = { 75, 150, 300, 600, 1200, 1800, 2400, 3600, 4800,
				7200, 9600, 14400, 19200, 28800, 38400, 57600, 115200, 230400,
				460800, 614400, 921600, 1228800, 2457600, 3000000, 6000000 };

		byte[] buf;
		buf = new byte[7];
		// Loads the current block, which the steps below patch: bytes 0 to 3 baud, byte 4 stop
		// bits, byte 5 parity, byte 6 data bits.
		controlTransfer(usbPort, 0xA1, 0x21, 0, 0, buf, 7, 100);

		// Set Data Bits
		switch (termios.dataBits) {
		case 5:
			buf[6] = 0x05;
			break;
		case 6:
			buf[6] = 0x06;
			break;
		case 7:
			buf[6] = 0x07;
			break;
		case 8:
		// Any count other than 5, 6 or 7 is sent as 8.
		default:
			buf[6] = 0x08;
			break;
		}

		// Set Baudrate
		int index;
		for (index = 0; index < clocks.length; index++) {
			if (clocks[index] == termios.baudrate)
				break;
		}
		// An unlisted rate, such as 10000, is replaced with 9600 in the caller's object, so the
		// caller sees the rate actually applied.
		if (index == clocks.length)
			termios.baudrate = 9600;

		if (termios.baudrate > 1228800)// 如果比要求最基本的波特率还要高
		{
			// After the lookup the rate is at most 6000000, and a non-HX chip is capped at
			// 1228800.
			if (this.chipType != ChipType.HX)
				termios.baudrate = 1228800;
			else if (termios.baudrate > 6000000)
				termios.baudrate = termios.baudrate;

		}

		// Above 115200 an encoded divisor replaces the raw rate. For 230400: divisor = 384000000 /
		// 230400 = 1666, buf[3] = 0x80, buf[1] starts at 1, the loop shifts 1666 to 416 then 104
		// while buf[1] doubles to 4, and buf[0] = 104.
		if (termios.baudrate > 115200) {
			long baseline, divisor;
			baseline = 12000000 * 32;
			divisor = baseline / termios.baudrate;
			buf[3] = (byte) 0x80;

			buf[2] = 0;
			buf[1] = (byte) ((divisor >= 256) ? 1 : 0);

			while (divisor >= 256) {
				divisor >>= 2;
				buf[1] = (byte) ((buf[1] & 0xff) << 1);
			}
			buf[0] = (byte) ((divisor > 256) ? (divisor % 256) : divisor);
		} else {
			// Up to 115200 the rate is stored little-endian: 9600 = 0x2580 gives buf[0] = 0x80,
			// buf[1] = 0x25 and zeros above.
			buf[0] = (byte) (termios.baudrate & 0xff);
			buf[1] = (byte) ((termios.baudrate >> 8) & 0xff);
			buf[2] = (byte) ((termios.baudrate >> 16) & 0xff);
			buf[3] = (byte) ((termios.baudrate >> 24) & 0xff);
		}

		// Set Stop Bits
		switch (termios.stopBits) {
		case ONE:
			buf[4] = 0;
			break;
		case ONEPFIVE:
			buf[4] = 1;
			break;
		case TWO:
			buf[4] = 2;
			break;
		}

		// Set Parity
		switch (termios.parity) {
		case NONE:
			buf[5] = 0;
			break;
		case ODD:
			buf[5] = 1;
			break;
		case EVEN:
			buf[5] = 2;
			break;
		case SPACE:
			buf[5] = 4;
			break;
		case MARK:
			buf[5] = 3;
			break;
		}

		// Sends the patched block back to the device.
		controlTransfer(usbPort, 0x21, 0x20, 0, 0, buf, 7, 100);

		// Set Flow Control
		switch (termios.flowControl) {
		case NONE:
			setControlLine(usbPort, 0);
			break;
		case DTR_RTS:
			setControlLine(usbPort, 3);
			break;
		}

		// Clear buffer
		buf[0] = buf[1] = buf[2] = buf[3] = buf[4] = buf[5] = buf[6] = 0;
		// The zeroed buffer receives the block read back after the write.
		controlTransfer(usbPort, 0xA1, 0x21, 0, 0, buf, 7, 100);

		// Flow Control
		if (termios.flowControl == TTYTermios.FlowControl.DTR_RTS) {
			if (this.chipType == ChipType.HX)
				vendorWrite(usbPort, 0, 0x61);
			else
				vendorWrite(usbPort, 0, 0x41);
		} else
			vendorWrite(usbPort, 0, 0);

		return 0;
	}
}
