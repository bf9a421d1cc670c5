/*
 * Stand-in for ZBarScannerView of the me.dm7 barcode scanner (zbar 1.9.8), the camera QR scanner of
 * QRCodeScanActivity. The served library loads native decoder libraries (iconv, zbarjni) that a
 * JVM cannot load, so this view opens no camera: it shows the view finder (from the served
 * me.dm7 core) while "the camera" runs, and deliverScan hands the result handler what a scan
 * delivers, one result per handler as the library does.
 */
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;

public class ZBarScannerView extends FrameLayout {

	public interface ResultHandler {
		void handleResult(Result rawResult);
	}

	private final IViewFinder viewFinder;

	private ResultHandler resultHandler;

	private List<BarcodeFormat> formats;

	private boolean cameraRunning;

	/**
	 * Only this constructor exists here; the library's view also takes an AttributeSet for
	 * layouts.
	 */
	public ZBarScannerView(Context context) {
		super(context);
		viewFinder = createViewFinderView(context);
	}

	protected IViewFinder createViewFinderView(Context context) {
		return new ViewFinderView(context);
	}

	public void setResultHandler(ResultHandler resultHandler) {
		this.resultHandler = resultHandler;
	}

	/** Only codes of these formats are read; with none set, every format is. */
	public void setFormats(List<BarcodeFormat> formats) {
		this.formats = formats;
	}

	public void setAutoFocus(boolean state) {
		// There is no camera here, so there is nothing to focus.
	}

	public void startCamera() {
		if (!cameraRunning) {
			cameraRunning = true;
			removeAllViews();
			addView((View) viewFinder);
		}
	}

	public void stopCamera() {
		cameraRunning = false;
	}

	/**
	 * What the camera's decoder does when it reads a QR code with these contents: while the camera
	 * runs and a handler is set, the handler gets the Result and is then cleared, so a further scan
	 * needs setResultHandler again. Returns whether a handler got it.
	 */
	public boolean deliverScan(String contents) {
		if (!cameraRunning || resultHandler == null
				|| (formats != null && !formats.contains(BarcodeFormat.QRCODE))) {
			return false;
		}
		Result result = new Result();
		result.setContents(contents);
		// The handler runs at once on the caller's thread here; the library posts it to the main
		// thread after stopping the camera preview.
		ResultHandler handler = resultHandler;
		resultHandler = null;
		handler.handleResult(result);
		return true;
	}
}
