/*
 * Drives the gallery and crop screens the way AddHomePagerSelectActivity reaches them. The test
 * taps the first pager page, chooses a dialog entry, takes the intent started for a result and
 * builds each screen from that intent. Results never flow back by themselves, so the tests hand
 * them to the caller with receiveResult. The caller then shows its dialog again or starts the next
 * screen. Gallery.install seeds the phone's photo list, and image writes real files into the cache
 * directory. openGallery sets caller and galleryIntent, and pickAndCrop and the crop test depend
 * on those two fields, so openGallery must run first.
 */
package com.norrotix.android.show.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.Gallery;
import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.ViewPhotoInfo;
import com.norrotix.android.show.ui.AddHomePagerSelectActivity;
import com.norrotix.android.show.ui.AddHomePagerTagActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The gallery and crop screens, as a screen that picks a photo without an aspect opens them. */
public class PhotoScreensTest extends AppTestBase {

	/**
	 * The screen that opened the gallery; results from the gallery and the crop screen are
	 * delivered back to it.
	 */
	private AddHomePagerSelectActivity caller;
	private Intent galleryIntent;

	/**
	 * Writes a blank bitmap of the given size as JPEG at quality 90 whatever the extension, so
	 * newer.png holds JPEG data too; the size matters only to the crop test.
	 */
	private File image(String name, int width, int height) throws Exception {
		File file = new File(app().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	/**
	 * Taps the child at index inside the latest dialog's button container, then idles the main
	 * looper so work posted by the click, such as starting the next screen, runs before the caller
	 * inspects it.
	 */
	private static void clickListItem(int index) {
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.buttons_container)).getChildAt(index).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The gallery as the homepage's "select" opens it. */
	private SelectPhotoActivity openGallery() {
		caller = Robolectric.buildActivity(AddHomePagerSelectActivity.class).setup().get();
		((ViewGroup) caller.findViewById(R.id.vp_add_home_pager)).getChildAt(0).performClick();
		// Entry 1 of the caller's dialog leads to the gallery; entry 0 of the dialog shown after a
		// pick leads to cropping.
		clickListItem(1);
		IntentForResult gallery = shadowOf(caller).getNextStartedActivityForResult();
		assertEquals(1104, gallery.requestCode);
		galleryIntent = gallery.intent;
		// Building from the captured intent keeps every extra the caller set, so the gallery
		// behaves as if the caller had opened it.
		return Robolectric.buildActivity(SelectPhotoActivity.class, gallery.intent).setup().get();
	}

	/** Picks the newest photo and chooses to crop it: the crop screen's intent. */
	private Intent pickAndCrop() throws Exception {
		SelectPhotoActivity gallery = openGallery();
		StaggeredGridView grid = (StaggeredGridView) gallery.findViewById(R.id.grid_view);
		// Photos load in the background, so the grid has no children until the load finishes.
		waitFor(() -> grid.getChildCount() > 0);
		// Position 0 is the newest photo; with one photo installed it is the only one.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// The gallery's result goes back to the caller, which then shows a dialog; entry 0 of that
		// dialog starts the crop screen for a result.
		shadowOf(caller).receiveResult(galleryIntent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
		clickListItem(0);
		return shadowOf(caller).getNextStartedActivityForResult().intent;
	}

	@Test
	public void theGalleryListsThePhonesPhotosNewestFirstAndOneTapPicks() throws Exception {
		// Three entries are added, but only two are listed: the gif is left out, and the
		// newest-first order puts older.jpg at index 1.
		Gallery gallery = Gallery.install();
		File older = image("older.jpg", 40, 40);
		gallery.add(older).add(new File(app().getCacheDir(), "moving.gif")).add(image("newer.png", 40, 40));
		SelectPhotoActivity screen = openGallery();
		waitFor(() -> screen.allPhotos.size() == 2);
		assertEquals(older.getPath(), screen.allPhotos.get(1).path);
		assertEquals("file://" + older.getPath(), screen.allPhotos.get(1).uri);
		assertTrue(!screen.progressDialog.isShowing());

		StaggeredGridView grid = (StaggeredGridView) screen.findViewById(R.id.grid_view);
		// A single tap on position 1 picks that photo and finishes at once with RESULT_OK and a
		// one-element list under "data".
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		ArrayList<ViewPhotoInfo> picked = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("data");
		assertEquals(1, picked.size());
		assertEquals(older.getPath(), picked.get(0).path);
	}

	@Test
	public void confirmingNothingKeepsTheGalleryOpen() throws Exception {
		Gallery.install();
		SelectPhotoActivity screen = openGallery();
		// The right-hand bar button confirms the selection; with nothing picked the screen stays
		// open and shows a toast instead.
		screen.findViewById(R.id.l_bar_option_right).performClick();
		assertTrue(!screen.isFinishing());
		assertEquals("请至少选择一张图片", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_content)).getText());
	}

	@Test
	public void theCropScreenCropsThePickedPhotoFreelyAndHandsItBack() throws Exception {
		File photo = image("photo.jpg", 300, 200);
		Gallery.install().add(photo);
		Intent intent = pickAndCrop();
		assertEquals(CropPhotoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(Uri.fromFile(photo), intent.getData());
		// no aspect was asked for: no bound on the height either
		assertEquals(0, intent.getIntExtra("max_y", -1));

		CropPhotoActivity crop = Robolectric.buildActivity(CropPhotoActivity.class, intent).setup().get();
		// the photo loads in the background before the crop frame is set
		waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(crop, "cropView") != null);
		assertEquals("裁剪图片", ((TextView) crop.findViewById(R.id.l_title_label)).getText().toString());
		// The crop library's own cancel button is hidden, and cancelling goes through the title
		// bar instead, as the last test shows.
		assertEquals(View.GONE, crop.findViewById(com.soundcloud.android.crop.R.id.btn_cancel).getVisibility());
		crop.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
		waitFor(crop::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		Uri output = shadowOf(crop).getResultIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// inJustDecodeBounds reads only the dimensions of the output file without decoding its
		// pixels.
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		try (FileInputStream in = new FileInputStream(output.getPath())) {
			BitmapFactory.decodeStream(in, null, size);
		}
		// the crop frame starts at four fifths of the shorter side
		assertEquals(160, size.outWidth);
		// Both sides come out at 160, so the starting frame is square: 200 × 4/5 = 160, not 300 ×
		// 4/5 = 240 for the width.
		assertEquals(160, size.outHeight);

		// the homepage goes on to tag the cropped photo
		shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
		Intent tag = shadowOf(caller).getNextStartedActivity();
		assertEquals(AddHomePagerTagActivity.class.getName(), tag.getComponent().getClassName());
		assertEquals(output.getPath(), tag.getStringExtra("file"));
	}

	@Test
	public void theCropScreensBarCancels() throws Exception {
		Gallery.install().add(image("photo.jpg", 300, 200));
		CropPhotoActivity crop = Robolectric.buildActivity(CropPhotoActivity.class, pickAndCrop()).setup().get();
		// Tapping the title bar finishes the screen with RESULT_CANCELED and no output.
		crop.findViewById(R.id.l_title_main).performClick();
		assertTrue(crop.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
	}
}
