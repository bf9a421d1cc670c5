/*
 * Drives the complaint form end to end against the shared stub server. A signed-in user opens the
 * form with type 0, enters a description and submits. The test polls until an AlertDialog is the
 * latest dialog and is showing, then checks the server's request log for the contact-us POST and
 * the dialog's thank-you text. Finally it presses the positive button and waits for the form to
 * finish. The server is started once for the class, and sign-in must happen before the activity is
 * built.
 */
package com.quaridor.offerbox.ui.contactus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.ui.offer.ScreenText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A written complaint -> POST /users/contactUs (multipart) -> thank-you dialog -> closed. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	@Test
	public void complaintReachesServerAndThanksTheUser() {
		TestServer.signIn("9840000002", "Ravi");
		// Type 0 is the value the contact-us hub sends for its complaint row, as ContactUsTest
		// checks.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class).putExtra(ComplaintActivity.EXTRA_TYPE, 0);
		ComplaintActivity screen = Robolectric.buildActivity(ComplaintActivity.class, intent).setup().get();

		assertNotNull(((ImageView) screen.findViewById(R.id.addImage)).getDrawable()); // the add-image cell shows a picture
		((EditText) screen.findViewById(R.id.description)).setText("The shop refused the offer.");
		// The submit control is an included layout, so the click goes to its inner R.id.btn view
		// rather than the container.
		screen.findViewById(R.id.btnSubmit).findViewById(R.id.btn).performClick();
		// Submission finishes after the click returns, so the test waits for both the dialog type
		// and its showing state before asserting.
		TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());

		assertTrue(TestServer.server().requestLog().contains("POST /api/users/contactUs"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(ScreenText.of(dialog.getWindow().getDecorView()).contains("Thank you! Your complaint has been sent."));
		((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming the dialog closes the form; waiting on isFinishing allows the close to happen
		// after the click returns.
		TestServer.waitFor(screen::isFinishing);
	}
}
