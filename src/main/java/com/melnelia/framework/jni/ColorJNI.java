/*
 * Declares static entry points into the native gownjni library: one reads a rectangle of GL
 * pixels, and the others return strings produced by native code.
 */
package com.melnelia.framework.jni;

public class ColorJNI {

	// Loads the native library; a load failure is silently ignored.
	static {
		try {
			System.loadLibrary("gownjni");
		} catch (Throwable ignored) {}
	}
	/**
	 * Because load failures are swallowed above, any of these calls throws UnsatisfiedLinkError
	 * when the library is absent.
	 */
	public static native void readGLPixels(int x, int y, int width, int height, int widthInByte, int total);
	public static native String commonKey();
	public static native String zipText();
	public static native String zipSign();
	public static native String debugPassword();
	public static native String localKey();
	public static native String thinkingDataId();
	public static native String signValue();

	public static native String appFlyerIdAmz();
	public static native String appFlyerId();
	public static native String thinkingDataUrl();
}
