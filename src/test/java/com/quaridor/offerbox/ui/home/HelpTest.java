/*
 * Tests the FAQ screen with and without a reachable server. With the stub server up, the FAQs are
 * listed collapsed, and a tap on a question shows its answer. The screen's faqStore must then hold
 * both entries. With the API URL pointed at a closed port, the network-error layout shows first;
 * after a FAQ is saved into faqStore, Retry lists the stored question. row() returns null until
 * the RecyclerView has laid out that position, which is why every check first waits on it.
 */
package com.quaridor.offerbox.ui.home;

import static com.quaridor.offerbox.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.model.FAQ;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The FAQs from the server, expanded by a tap; without the server, the stored copy. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	private static HelpActivity startHelp() {
		return Robolectric.buildActivity(HelpActivity.class, new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class)).setup().get();
	}

	private static HelpActivity.FaqViewHolder row(HelpActivity help, int position) {
		return (HelpActivity.FaqViewHolder) help.binding.faqs.findViewHolderForAdapterPosition(position);
	}

	@Test
	public void faqsListedAndTapExpands() {
		TestServer.signIn("9820000060", "Asha");
		HelpActivity help = startHelp();
		// Waiting for position 1 makes sure both FAQs are bound before position 0 is inspected.
		waitFor(() -> row(help, 1) != null);
		assertEquals("How do I redeem an offer?", row(help, 0).binding.questionText.getText().toString());
		assertEquals(View.GONE, row(help, 0).binding.answerLayout.getVisibility());
		assertFalse(row(help, 0).binding.answerText.isShown()); // the answer sits in the collapsed container

		row(help, 0).binding.questionLayout.performClick();
		// The holder is looked up again inside the wait, because the click may rebind or replace
		// it.
		waitFor(() -> row(help, 0) != null && row(help, 0).binding.answerLayout.getVisibility() == View.VISIBLE);
		assertEquals(2, help.faqStore.getFaqs().size());
	}

	@Test
	public void serverUnreachableShowsStoredFaqs() {
		// Screens started after this read the overridden API base URL, and the port is chosen so
		// every connection fails.
		System.setProperty("offerbox.api.url", "http://127.0.0.1:1/api"); // nothing listens there
		try {
			HelpActivity help = startHelp();
			waitFor(() -> help.binding.layoutNetworkError.rootLayout.getVisibility() == View.VISIBLE); // nothing stored yet

			help.faqStore.saveFaqs(Collections.singletonList(new Gson().fromJson(
					"{faqId:'f9',question:'Stored question?',answer:'Stored answer.'}", FAQ.class)));
			help.binding.layoutNetworkError.retryButton.performClick();
			waitFor(() -> row(help, 0) != null);
			assertEquals("Stored question?", row(help, 0).binding.questionText.getText().toString());
		} finally {
			// Calling server() again restores the stub server for later tests, even when an
			// assertion above fails.
			TestServer.server();
		}
	}
}
