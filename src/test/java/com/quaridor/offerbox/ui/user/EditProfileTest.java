/*
 * Exercises the profile editor, opened with a Parceler-wrapped user in the
 * "extra_from_user_profile" extra. One test uses the name editor twice. A one-word name only
 * raises a snackbar, while a three-word name reaches the server and the user cache. The other test
 * grants camera and storage permissions and answers the camera and crop intents the screen starts
 * by writing JPEG files where their Uris point. It then waits for the uploaded attachment's URL to
 * land on the cached user.
 */
package com.quaridor.offerbox.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.model.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** A new full name -> /users/update -> saved and shown; a single word is refused. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	@Test
	public void nameChangeIsSentAndSaved() {
		User user = TestServer.signIn("9810000071", "Sunil");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
				.putExtra("extra_from_user_profile", Parcels.wrap(user));
		EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
		assertEquals("Sunil Tester", screen.binding.tvFullName.getText().toString());
		assertEquals(View.GONE, screen.binding.editUserNameContainer.getVisibility()); // the editor opens on Edit
		// A height above zero means the layout pass ran, so the edit icon is really on screen and
		// can be tapped.
		assertTrue(screen.binding.editUserIcon.getHeight() > 0);

		screen.binding.editUserIcon.performClick();
		screen.binding.editUserName.setText("Sunil");
		screen.binding.doneUserNameIcon.performClick();
		// The refusal shows with no wait at all, so the snackbar text can be read straight after
		// the tap.
		assertEquals(screen.getString(R.string.check_fullName), TestServer.snackbarText(screen));

		screen.binding.editUserIcon.performClick();
		screen.binding.editUserName.setText("Sunil Kumar Rao");
		screen.binding.doneUserNameIcon.performClick();
		// Waits until the progress view is hidden and the screen's isUpdating flag has cleared, so
		// the assertions below see the reply's effects.
		TestServer.waitFor(() -> screen.binding.progressEditName.getVisibility() != View.VISIBLE && !screen.isUpdating);

		assertEquals("Sunil Kumar Rao", screen.binding.tvFullName.getText().toString());
		User saved = screen.userCache.getUser();
		// A three-word name keeps its first two words as the first name, and only the last word is
		// sent as lastName, as the server record checked below shows.
		assertEquals("Sunil Kumar", saved.getFirstName());
		assertEquals("Sunil Kumar Rao", saved.getFullName());
		assertTrue(TestServer.server().user("9810000071").contains("\"lastName\":\"Rao\""));
	}

	@Test
	public void croppedPhotoIsUploaded() throws Exception {
		User user = TestServer.signIn("9810000072", "Tara");
		Application app = RuntimeEnvironment.getApplication();
		// Both are granted ahead so the camera choice is not held up by a permission request.
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Intent intent = new Intent(app, EditProfileActivity.class).putExtra("extra_from_user_profile", Parcels.wrap(user));
		EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
		// as on a device, the public Pictures folder lies within the shared storage that FileProvider serves
		ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
		screen.binding.imgProfile.performClick();
		TestServer.choose(1); // Camera
		// Lets what the choice posted to the main looper run, so the camera intent has been
		// started before it is read below.
		shadowOf(Looper.getMainLooper()).idle();

		ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
		writePhoto(camera.intent);
		// The photo is written before the result is delivered, as a real camera would have done.
		// The OK result makes the screen start the crop activity read next.
		shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
		ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
		assertNotNull(app.getPackageManager().resolveActivity(crop.intent, 0)); // else a device drops it
		writePhoto(crop.intent);
		// After the crop result the screen uploads in the background. The wait below ends once the
		// cached user holds the attachment URL, and the request log shows the upload call.
		shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

		TestServer.waitFor(() -> !TextUtils.isEmpty(screen.userCache.getUser().getAttachmentUrl()));
		assertTrue(TestServer.server().requestLog().contains("POST /api/uploadAttachment"));
	}

	/** Writes a small JPEG where the intent's "output" Uri points (in the picker's folder), as the camera and the cropper do. */
	private static void writePhoto(Intent intent) throws Exception {
		Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Only the Uri's last path segment is used, so the file lands in
		// OfferBoxApp.imageDirectory whatever the Uri's authority; this must be the folder the
		// screen reads from.
		try (OutputStream out = new FileOutputStream(new File(OfferBoxApp.imageDirectory, output.getLastPathSegment()))) {
			// A blank 40 by 40 bitmap at JPEG quality 90 keeps the file small while still decoding
			// as an image.
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}
}
