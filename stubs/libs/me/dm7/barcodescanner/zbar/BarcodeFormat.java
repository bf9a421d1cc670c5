/*
 * Stand-in for BarcodeFormat of the me.dm7 barcode scanner (zbar 1.9.8); QRCodeScanActivity limits
 * the scanner to QR codes, the one format it names.
 */
package me.dm7.barcodescanner.zbar;

public final class BarcodeFormat {

	/**
	 * Only QRCODE exists here; the library also defines the other zbar formats, each with an id.
	 */
	public static final BarcodeFormat QRCODE = new BarcodeFormat("QRCODE");

	private final String name;

	private BarcodeFormat(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
