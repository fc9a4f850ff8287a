/*
 * Static helpers that write text to fixed filesystem paths, each opening, writing and closing its
 * own stream. appendLog ignores IO errors; the other three wrap IOException in RuntimeException.
 * Every method ignores failures on close.
 */
package com.solvavel.e2e.helper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;

public class WriteFile {

	/**
	 * An existing file is deleted first, so after each call the file holds only this call's text
	 * and a line break.
	 */
	public static void appendLog(String text, String path) {
		// path is resolved under /sdcard/DCIM/; any folders it names must already exist.
		File logFile = new File("/sdcard/DCIM/" + path);
		if (!logFile.exists()) {
			try {
				logFile.createNewFile();
			} catch (IOException e) {}
		} else {
			logFile.delete();
		}
		try {
			// BufferedWriter for performance, true to set append to file flag
			BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
			try {
				buf.append(text);
				buf.newLine();
			} finally {
				buf.close();
			}
		} catch (IOException e) {}
	}

	/**
	 * Overwrites the file with text plus the line separator, repeated noOfLines times; for example
	 * "a" with 3 gives three lines of "a". Zero or negative leaves the file empty.
	 */
	public static void writeUsingBufferedWriter(String text, int noOfLines) {
		File file = new File("/Users/sample/BufferedWriter.txt");

		// Specifying the pattern of inserting a new line for Windows,
		// Linux or other operating systems
		String newLine = System.getProperty("line.separator");

		FileWriter fileWriter = null;
		BufferedWriter bufferedWriter = null;

		try {
			fileWriter = new FileWriter(file);
			bufferedWriter = new BufferedWriter(fileWriter);

			String outputLine = text + newLine;
			while (noOfLines > 0) {
				bufferedWriter.write(outputLine);
				noOfLines--;
			}
		} catch (IOException ioe) {
			throw new RuntimeException(ioe);
		} finally {
			try {
				// Closing the BufferedWriter flushes it and closes fileWriter, so the second close
				// does nothing more.
				if (bufferedWriter != null) {
					bufferedWriter.close();
				}
				if (fileWriter != null) {
					fileWriter.close();
				}
			} catch (IOException ioe) {}
		}
	}

	/**
	 * Overwrites the file with text exactly, adding no line break.
	 */
	public static void writeUsingFileWriter(String text) {

		File file = new File("/Users/sample/FileWriter.txt");

		FileWriter fileWriter = null;
		try {
			fileWriter = new FileWriter(file);
			fileWriter.write(text);
		} catch (IOException ioe) {
			throw new RuntimeException(ioe);
		} finally {
			try {
				if (fileWriter != null) {
					fileWriter.close();
				}
			} catch (IOException ioe) {}
		}
	}

	/**
	 * getBytes uses the platform default charset; the file is overwritten.
	 */
	public static void writeUsingOutputStream(String text) {
		OutputStream os = null;
		try {
			String filePathStr = "D:" + File.separator + "Users" + File.separator + "user" + File.separator
					+ "Desktop" + File.separator + "Log.txt";
			File file = new File(filePathStr);
			os = new FileOutputStream(file);
			byte[] bytes = text.getBytes();
			os.write(bytes, 0, bytes.length);
		} catch (IOException ioe) {
			throw new RuntimeException(ioe);
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException ioe) {}
			}
		}
	}
}
