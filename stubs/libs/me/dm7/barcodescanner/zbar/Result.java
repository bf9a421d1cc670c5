/*
 * Stand-in for Result of the me.dm7 barcode scanner (zbar 1.9.8), what ZBarScannerView hands
 * QRCodeScanActivity for one scan: the code's contents.
 */
package me.dm7.barcodescanner.zbar;

/**
 * Holds only the contents; the library's Result also carries the BarcodeFormat that was read.
 */
public class Result {

	private String contents;

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getContents() {
		return contents;
	}
}
