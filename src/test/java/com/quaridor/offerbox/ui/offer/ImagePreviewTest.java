/*
 * Opens the image preview on a picture that the test server serves. The test waits for the pager's
 * single page and for its image to finish downloading, then checks that the page's progress and
 * network-error layouts are both hidden. Both waits poll, because inflating the page and
 * downloading the image happen asynchronously.
 */
package com.quaridor.offerbox.ui.offer;

import static com.quaridor.offerbox.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.databinding.LayoutImagePreviewBinding;
import com.quaridor.offerbox.ui.ImagePreviewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The preview of one image downloads it and shows it on its page. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	@Test
	public void showsTheImagePage() {
		String url = TestServer.server().baseUrl() + "/images/offer-blue.png";
		ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
				ImagePreviewActivity.newIntent(RuntimeEnvironment.getApplication(), url)).setup().get();
		android.support.v4.view.ViewPager pager = preview.findViewById(R.id.pager);
		// The page view is added later, so the test waits until the pager holds exactly one child.
		waitFor(() -> pager.getChildCount() == 1);
		// getBinding only works because the page was inflated through data binding; it then gives
		// typed access to the page's views.
		LayoutImagePreviewBinding page = DataBindingUtil.getBinding(pager.getChildAt(0));
		// hasImage turns true only after the download finishes, so the visibility checks below
		// apply to the final state.
		waitFor(() -> page.imagePreview.hasImage());

		assertEquals(1, pager.getAdapter().getCount());
		assertEquals(View.GONE, page.progressLayout.getRoot().getVisibility());
		assertEquals(View.GONE, page.networkErrorLayout.getRoot().getVisibility());
	}
}
