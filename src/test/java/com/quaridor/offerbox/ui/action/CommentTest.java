/*
 * Runs the comment screens against the replacement server. Comments are seeded and checked through
 * the Api, while posting, deleting and editing go through the screens. serverComments reads the
 * offer's comment texts back from the server, which is how each change is confirmed apart from
 * what the screen shows. Each test signs in its own user and uses its own offer, so the texts do
 * not collide.
 */
package com.quaridor.offerbox.ui.action;

import static com.quaridor.offerbox.TestServer.await;
import static com.quaridor.offerbox.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.model.Comment;
import com.quaridor.offerbox.provider.model.CommentListRequest;
import com.quaridor.offerbox.provider.model.CommentRequest;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.ui.offer.ScreenText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The comments of an offer (list, post, delete) and editing one. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	/**
	 * The app's Api, which sends the current signed-in user's token.
	 */
	private static Api api() {
		return OfferBoxApp.get(RuntimeEnvironment.getApplication()).getAppComponent().getApi();
	}

	/**
	 * Comment texts of the offer as the server returns them, read synchronously.
	 */
	private static List<String> serverComments(String offerId) {
		List<String> texts = new ArrayList<>();
		for (Comment c : await(api().getOfferCommentsDetail(new CommentListRequest(1, offerId, 0, 100))).getData()) {
			texts.add(c.getComment());
		}
		return texts;
	}

	@Test
	public void listPostAndDelete() {
		TestServer.signIn("9830000021", "Uma");
		// A comment seeded through the Api, so the screen has something to list when it opens.
		await(api().commentOffer(new CommentRequest(1, "o3", "Good cloth", null)));
		CommentActivity screen = Robolectric.buildActivity(CommentActivity.class, CommentActivity.newIntent(
				RuntimeEnvironment.getApplication(), 1, "o3", 1, false, 0, true, true)).setup().get();
		// The screen loads asynchronously; waits until the seeded comment is on screen.
		waitFor(() -> ScreenText.of(screen.binding.comments).contains("Good cloth"));

		screen.binding.etNewComment.setText("Fits well");
		screen.binding.btnSendComment.performClick();
		// The new comment sits at index 0 and is marked pending until the post call returns.
		waitFor(() -> !screen.comments.get(0).isProgressPending());
		assertTrue(serverComments("o3").contains("Fits well"));
		waitFor(() -> ScreenText.of(screen.binding.comments).contains("Fits well"));

		Comment posted = screen.comments.get(0);
		// Deletes through the row menu's listener for position 0, which opens a confirmation
		// dialog that is then accepted.
		new CommentMenuListener(screen.adapter, 0, posted).onMenuItemClick(new RoboMenuItem(R.id.action_delete));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Polls the server until the comment is gone, then checks that the screen dropped it too.
		waitFor(() -> !serverComments("o3").contains("Fits well"));
		assertFalse(ScreenText.of(screen.binding.comments).contains("Fits well"));

		screen.onBackPressed();
		ShadowActivity shadow = shadowOf(screen);
		// Back sets result code 2 and returns the current comment count.
		assertEquals(2, shadow.getResultCode());
		assertEquals(screen.comments.size(), shadow.getResultIntent().getIntExtra("result_total_comments", -1));
	}

	@Test
	public void editedTextIsSavedAndReturned() {
		TestServer.signIn("9830000022", "Vijay");
		// The mobile number in the text tells this comment apart from others on offer o1.
		String text = "Nice offer 9830000022";
		await(api().commentOffer(new CommentRequest(1, "o1", text, null)));
		Comment comment = null;
		// Finds the seeded comment, with its server ids, to hand to the edit screen.
		for (Comment c : await(api().getOfferCommentsDetail(new CommentListRequest(1, "o1", 0, 100))).getData()) {
			if (c.getComment().equals(text)) {
				comment = c;
			}
		}
		EditCommentActivity edit = Robolectric.buildActivity(EditCommentActivity.class,
				EditCommentActivity.newIntent(RuntimeEnvironment.getApplication(), comment, 1)).setup().get();
		assertEquals(text, edit.binding.editComment.getText().toString());

		edit.binding.editComment.setText("Great offer");
		edit.binding.btnUpdate.performClick();
		// The screen finishes only after the update call returns.
		waitFor(edit::isFinishing);

		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
		// The edited comment comes back as a Parceler parcel in the result intent.
		Comment returned = Parcels.unwrap(shadowOf(edit).getResultIntent().getParcelableExtra("result_comment"));
		assertEquals("Great offer", returned.getComment());
		assertTrue(serverComments("o1").contains("Great offer"));
	}
}
