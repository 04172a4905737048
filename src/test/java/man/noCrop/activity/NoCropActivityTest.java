/*
 * Tests the main editing screen: getting a photo from the gallery or camera, cropping it with
 * uCrop, showing it, adding overlay stickers, dragging the photo and passing the result on.
 * pickFromGallery registers the Gallery provider for the media authority, answers the picker with
 * a content Uri and returns the crop request. cropAndCheckShown writes a green image to the crop
 * output Uri, returns it, and checks both the copy under Constant.SAVED_IMG_PATH and the bitmap on
 * screen. The gallery and camera tests share these two helpers; the remaining tests cover the
 * category pickers, dragging, and the next, doodle and back actions.
 */
package man.noCrop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.yalantis.ucrop.UCrop;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import man.Advertize.AdManager;
import man.nsoft.hair.R;
import man.nsoft.hair.activity.StartActivity;
import man.nsoft.hair.utils.Constant;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoCropActivityTest {

    /**
     * A null name opens the screen with no photo; a name refers to a file under
     * Constant.SAVED_IMG_PATH, as the last test shows.
     */
    NoCropActivity start(String imageName) {
        return Robolectric.buildActivity(NoCropActivity.class, new Intent().putExtra("img", imageName)).setup().get();
    }

    /** The gallery's provider, as the picker answers: a content Uri whose _data column names the file. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; it must be set before
         * any query runs.
         */
        static File picked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Returns one row with only the _data column, whatever projection or selection is
            // asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picked.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The other operations report nothing stored or changed.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Picks a photo from the gallery and returns the crop screen's request once Glide has read it. */
    ShadowActivity.IntentForResult pickFromGallery(final NoCropActivity activity) throws Exception {
        File picked = TestImages.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png"), 60, 40, Color.BLUE);
        Gallery.picked = picked;
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(activity).clickMenuItem(R.id.iv_gallery);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        // The activity resolves this Uri through Gallery's _data column to the picked file's path.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The crop request is started after the pick is handled asynchronously, so this polls for
        // it.
        TestImages.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // A file Uri for the picked path shows the content Uri was turned back into a file before
        // cropping.
        assertEquals(Uri.fromFile(picked), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        return crop;
    }

    /** Answers the crop screen as it does: the cropped image written to the Uri it was given. */
    void cropAndCheckShown(final NoCropActivity activity, ShadowActivity.IntentForResult crop) throws Exception {
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Writes the crop result to the output path, as the crop screen would.
        TestImages.write(new File(output.getPath()), 50, 50, Color.GREEN);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));

        // The copy is named by the activity's static mImagename under the saved-image directory.
        File saved = new File(Constant.SAVED_IMG_PATH + NoCropActivity.mImagename);
        assertEquals(Color.GREEN, TestImages.read(saved).getPixel(25, 25));
        TestImages.waitFor(() -> activity.original != null);
        assertEquals(Color.GREEN, activity.original.getPixel(25, 25));
        // The bitmap shown in ivimg must be the same one held as original.
        assertEquals(activity.original, ((android.graphics.drawable.BitmapDrawable) activity.ivimg.getDrawable()).getBitmap());
    }

    @Test
    public void galleryPhotoIsCroppedCopiedAndShown() throws Exception {
        NoCropActivity activity = start(null);
        cropAndCheckShown(activity, pickFromGallery(activity));
    }

    @Test
    public void aCropErrorShowsItsMessage() throws Exception {
        NoCropActivity activity = start(null);
        ShadowActivity.IntentForResult crop = pickFromGallery(activity);
        // An error result carries a Throwable, and its message becomes the toast text.
        shadowOf(activity).receiveResult(crop.intent, UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, new Throwable("crop failed")));
        assertEquals("crop failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraAsksForPermissionThenCapturesThroughTheProvider() throws Exception {
        NoCropActivity activity = start(null);
        shadowOf(activity).clickMenuItem(R.id.iv_camera);
        // Without the camera permission the first click only requests it, with request code 124.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(124, request.requestCode);
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // No capture intent follows the permission request, so the camera is not launched before
        // the grant.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        // With the permission granted and an activity that handles image capture, the second click
        // can start the capture.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        shadowOf(activity).clickMenuItem(R.id.iv_camera);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture output goes through the app's FileProvider authority.
        assertEquals("man.nsoft.hair.provider", output.getAuthority());

        // The photo is written where the capture output points, as a camera would; the crop input
        // below must be this file.
        File photo = TestImages.write(new File(Environment.getExternalStorageDirectory(), "temp.jpg"), 800, 600, Color.GREEN);
        // No data intent is returned, as with a camera that writes to EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Uri.fromFile(photo), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        cropAndCheckShown(activity, crop);
    }

    @Test
    public void categoriesFillThePickerAndAPickAddsTheOverlay() throws Exception {
        NoCropActivity activity = start(null);
        // The category checks run with no ad loaded.
        assertFalse(AdManager.getAd().isLoaded());
        int[] buttons = {R.id.btn_selection_hair, R.id.btn_selection_colors, R.id.btn_selection_mustache, R.id.btn_selection_glass, R.id.btn_selection_eraser};
        // Buttons and overlay arrays are index-aligned: each button's list must have the length of
        // the matching array.
        Integer[][] overlays = {Constant.HairStyle, Constant.Cap, Constant.Mustache, Constant.Glass, Constant.Tatoo};
        FrameLayout frame = activity.findViewById(R.id.stickerview);
        com.xiaopo.flying.sticker.StickerView stickers = activity.findViewById(R.id.sticker_view);
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, activity.img_loadviews.getVisibility());
            assertEquals(overlays[i].length, activity.rec_grid_hairs.getAdapter().getItemCount());

            // Picking position 1 must move the selected mark off position 0.
            activity.rec_grid_hairs.findViewHolderForAdapterPosition(1).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, activity.rec_grid_hairs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivSelected).getVisibility());
            assertEquals(View.GONE, activity.rec_grid_hairs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSelected).getVisibility());
            // Each pick adds one ImageView to the frame, so after i + 1 picks there are i + 1
            // children and the newest shows overlays[i][1].
            assertEquals(i + 1, frame.getChildCount());
            assertEquals(shadowOf(((android.widget.ImageView) frame.getChildAt(i)).getDrawable()).getCreatedFromResId(), (int) overlays[i][1]);
            assertTrue(stickers.getCurrentSticker() != null);
        }

        View photo = activity.ivimg;
        // A drag from (10, 10) to (30, 25) must move the photo by the finger's delta, 20 across
        // and 15 down.
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 30, 25, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 30, 25, 0));
        assertEquals(20f, photo.getTranslationX(), 0.01f);
        assertEquals(15f, photo.getTranslationY(), 0.01f);
    }

    @Test
    public void nextWritesTheLayoutAndOpensEffectsDoodleOpensDoodleBackOpensStart() throws Exception {
        final File image = TestImages.write(new File(Constant.SAVED_IMG_PATH, "next.png"), 80, 60, Color.YELLOW);
        final NoCropActivity activity = start("next.png");
        // The named image is decoded asynchronously before the menu actions can use it.
        TestImages.waitFor(() -> activity.original != null);

        shadowOf(activity).clickMenuItem(R.id.menu_doodle);
        TestImages.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // Taking the doodle request here leaves only the next action's request for the checks
        // below.
        assertEquals(DoodleActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.menu_next);
        // Next writes the layout off the main thread, so this polls for the effects request.
        TestImages.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EffectActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(2, next.requestCode);
        assertEquals(image.getPath(), next.intent.getStringExtra("img"));
        View layout = activity.findViewById(R.id.main_image);
        assertEquals(layout.getWidth(), TestImages.read(image).getWidth());
        assertNotEquals(0, layout.getHeight());
        // The saved file has the main_image layout's size, and the non-zero height check keeps an
        // empty layout from passing.
        assertEquals(layout.getHeight(), TestImages.read(image).getHeight());

        activity.onBackPressed();
        // Back starts the start screen; OK from effects then finishes this screen.
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }
}
