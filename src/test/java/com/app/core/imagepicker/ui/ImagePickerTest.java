/*
 * Drives the image picker end to end on MainActivity: the dialog's gallery, camera and cancel
 * buttons, the runtime permission request, the ImagePickerActivity grid, cropping in
 * ImageCropActivity and compression over a size limit. The test class itself is the picker's
 * listener and keeps counts of deliveries and cancels in fields that each test reads. setUp
 * replaces the MediaStore provider with a fake backed by mGallery for gallery queries and mInserts
 * for rows the camera flow creates, so files written by addImage appear as gallery entries.
 * Results are passed back by hand: each launched activity is built from the captured intent,
 * driven, and its result fed to MainActivity's receiveResult.
 */
package com.app.core.imagepicker.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aaa.cop.R;
import com.app.MainActivity;
import com.app.core.imagepicker.model.Image;
import com.app.module.common.Constant;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Gallery pick, camera, crop and compress through the picker dialog on MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerTest implements ImagePickerDialogFragment.WithCancelListener,
        ImagePickerDialogFragment.TagListener {

    /**
     * Files the fake provider lists, in order; the file at list index i is returned with _id i + 1
     * and appears at adapter position i.
     */
    private final List<File> mGallery = new ArrayList<>();
    /**
     * Values of each insert, in order; the n-th insert gets id 100 + n, so the first is 101.
     */
    private final List<ContentValues> mInserts = new ArrayList<>();
    private Application mApp;
    private ActivityController<MainActivity> mController;
    private MainActivity mMain;
    /**
     * The last list delivered by either success callback; tests set it to null before a step to
     * tell whether a delivery happened.
     */
    private List<Image> mPicked;
    /**
     * Set only by the tagged success callback.
     */
    private String mTag;
    private int mCancels;
    /**
     * Counts deliveries through both success callbacks, so one pick that reaches both listeners
     * adds 2.
     */
    private int mDeliveries;

    @Override
    public void onPickImagesSuccess(List<Image> images) {
        mDeliveries++;
        mPicked = images;
    }

    @Override
    public void onPickImagesSuccess(String tag, List<Image> images) {
        mDeliveries++;
        mTag = tag;
        mPicked = images;
    }

    @Override
    public void onCancelPickImageForAnyReason() {
        mCancels++;
    }

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // Fresco is shut down first so it can be initialised again for this test's application,
        // with its non-native memory chunks and transcoder.
        Fresco.shutDown();
        Fresco.initialize(mApp, ImagePipelineConfig.newBuilder(mApp)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build());
        // Every MediaStore query and insert the app makes during the test goes to this provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_display_name", "_size"});
                // Any URI other than the images collection is read as one row by id: 101 maps to
                // mInserts.get(0) and 102 to mInserts.get(1), and only its _data column carries a
                // value.
                if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                    cursor.addRow(new Object[]{0, mInserts.get((int) ContentUris.parseId(uri) - 101).get("_data"), "", 0});
                    return cursor;
                }
                for (File file : mGallery) {
                    // Ids follow list order, so the second file added gets _id 2.
                    cursor.addRow(new Object[]{mGallery.indexOf(file) + 1, file.getPath(), file.getName(), file.length()});
                }
                return cursor;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                // As MediaStore may on Q, the row keeps a DATA of its own, not the one it was given.
                values.put("_data", new File(mApp.getExternalFilesDir("Pictures"), values.getAsString("_display_name")).getPath());
                // The stored values hold the replaced path, so tests take the real output file
                // from mInserts rather than from what the app asked for.
                mInserts.add(values);
                // The first insert returns the collection URI with id 101, matching the id
                // arithmetic in query.
                return ContentUris.withAppendedId(uri, 100 + mInserts.size());
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        // The activity is built after the provider is registered, so its first MediaStore call
        // already reaches the fake.
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mMain = mController.get();
    }

    @Test
    public void galleryPickReachesListenerAndOnlyCancelReportsCancel() throws Exception {
        // a.png sits at position 0 and b.png at position 1 in the gallery.
        addImage("a.png", 40, 30, Bitmap.CompressFormat.PNG);
        File b = addImage("b.png", 40, 30, Bitmap.CompressFormat.PNG);
        ImagePickerDialogFragment picker = show(ImagePickerDialogFragment.createInstance());
        tap(picker, R.id.tvGallery);
        // Without the permission, the Gallery tap starts only the system permission request,
        // captured as an activity started for result.
        ShadowActivity.IntentForResult ask = shadowOf(mMain).getNextStartedActivityForResult();
        String[] perms = askedPermissions(ask);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, perms);
        // No gallery intent is queued yet, because the gallery waits for the grant.
        assertNull(shadowOf(mMain).getNextStartedActivityForResult());

        // The permission is granted on the shadow before the callback, so any check the app makes
        // afterwards also sees it granted.
        grant();
        mMain.onRequestPermissionsResult(ask.requestCode, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        Intent galleryIntent = shadowOf(mMain).getNextStartedActivityForResult().intent;
        // Position 1 is b.png; in single mode one click finishes the gallery, which handBack
        // asserts.
        Activity gallery = pickInGallery(galleryIntent, 1);
        handBack(galleryIntent, gallery);
        assertEquals(1, mPicked.size());
        assertEquals(b.getPath(), mPicked.get(0).getPath());
        assertEquals(b.length(), mPicked.get(0).getSize());
        assertEquals(0, mCancels);
        // A successful delivery also dismisses the picker dialog.
        assertNull(picker.getDialog());

        mPicked = null;
        // The Cancel button must report exactly one cancel and deliver no images.
        tap(show(ImagePickerDialogFragment.createInstance()), R.id.tvCancel);
        assertEquals(1, mCancels);
        assertNull(mPicked);
    }

    @Test
    public void multiplePickStopsAtMaxAndTagListenerGetsTag() throws Exception {
        // With the permission granted up front, Gallery opens the grid at once without a request.
        grant();
        File a = addImage("a.png", 40, 30, Bitmap.CompressFormat.PNG);
        File b = addImage("b.png", 40, 30, Bitmap.CompressFormat.PNG);
        addImage("c.png", 40, 30, Bitmap.CompressFormat.PNG);
        // With a maximum of 2, three clicks must keep only the first two images.
        tap(show(ImagePickerDialogFragment.createInstanceForMultipleImage(2)), R.id.tvGallery);
        Intent galleryIntent = shadowOf(mMain).getNextStartedActivityForResult().intent;
        ImagePickerActivity gallery = (ImagePickerActivity) pickInGallery(galleryIntent, 0, 1, 2);
        // In multiple mode an item click neither finishes the gallery nor sets a result; that
        // waits for confirmation.
        assertNull(shadowOf(gallery).getResultIntent());
        ((ViewGroup) gallery.getBinding().title).getChildAt(2).performClick();
        // The title bar's third child, clicked just above, confirms the selection; handBack checks
        // the gallery is finishing and forwards its result.
        handBack(galleryIntent, gallery);
        // Only a and b are delivered, since c's click came after the limit was reached.
        assertEquals(2, mPicked.size());
        assertEquals(a.getPath(), mPicked.get(0).getPath());
        assertEquals(b.getPath(), mPicked.get(1).getPath());

        mPicked = null;
        ImagePickerDialogFragment tagged = ImagePickerDialogFragment.createInstance("avatar", -1).setTagListener(this);
        // This picker uses its own tag, "tagged", instead of the one the show helper uses.
        tagged.show(mMain.getSupportFragmentManager(), "tagged");
        ShadowLooper.idleMainLooper();
        tap(tagged, R.id.tvGallery);
        galleryIntent = shadowOf(mMain).getNextStartedActivityForResult().intent;
        handBack(galleryIntent, pickInGallery(galleryIntent, 2));
        assertEquals("avatar", mTag);
        assertEquals("c.png", mPicked.get(0).getName());
        // MainActivity also starts a preview during this flow, as the queued activity shows.
        assertEquals(ImagePreviewActivity.class.getName(),
                shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cameraPhotoReachesListenerAndCancelReportsCancel() throws Exception {
        ImagePickerDialogFragment picker = show(ImagePickerDialogFragment.createInstance());
        // Nothing is granted yet, so Camera asks for two permissions.
        tap(picker, R.id.tvCamera);
        ShadowActivity.IntentForResult ask = shadowOf(mMain).getNextStartedActivityForResult();
        String[] perms = askedPermissions(ask);
        assertEquals(2, perms.length);
        // One denial is enough to stop the flow: no camera intent follows.
        mMain.onRequestPermissionsResult(ask.requestCode, perms,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(mMain).getNextStartedActivityForResult());

        grant();
        // The same picker is still showing after the denial, so it can be tapped again.
        tap(picker, R.id.tvCamera);
        Intent camera = shadowOf(mMain).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to the URI returned by the fake insert; this is the first insert, so
        // its id is 101.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 101), output);
        // The photo's file is the DATA the fake put in, not a path the app chose.
        File photo = new File(mInserts.get(0).getAsString(MediaStore.Images.Media.DATA));
        // Before any photo is written, the app has already created a file with the same name under
        // Constant.DIR_IMAGE_PICKER.
        assertTrue(new File(Constant.DIR_IMAGE_PICKER, photo.getName()).exists());
        // Writes the photo at the inserted row's path, where the result handling reads it.
        writeImage(photo, 64, 48, Bitmap.CompressFormat.JPEG);
        // RESULT_OK comes with null data, so the app must use the output URI it supplied itself.
        shadowOf(mMain).receiveResult(camera, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals(photo.getPath(), mPicked.get(0).getPath());
        assertEquals(photo.length(), mPicked.get(0).getSize());
        // getPath holds the file path while getAndroidQPath keeps the content URI.
        assertEquals(output.toString(), mPicked.get(0).getAndroidQPath());
        assertEquals(0, mCancels);

        mPicked = null;
        // A fresh picker whose camera result is cancelled must count as exactly one cancel.
        tap(show(ImagePickerDialogFragment.createInstance()), R.id.tvCamera);
        shadowOf(mMain).receiveResult(shadowOf(mMain).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, mCancels);
        assertNull(mPicked);

        // This third camera launch makes the third insert, with id 103.
        tap(show(ImagePickerDialogFragment.createInstance()), R.id.tvCamera);
        camera = shadowOf(mMain).getNextStartedActivityForResult().intent;
        // recreate replaces MainActivity while the camera is out; the result reaches the new
        // instance and must still open a preview of the third insert's file without showing any
        // toast.
        mMain = mController.recreate().get();
        shadowOf(mMain).receiveResult(camera, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        // The preview intent carries the images under "key_image_url_list".
        List<Image> shown = shadowOf(mMain).getNextStartedActivity().getParcelableArrayListExtra("key_image_url_list");
        assertEquals(mInserts.get(2).getAsString(MediaStore.Images.Media.DATA), shown.get(0).getPath());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void avatarIsCroppedToOutputSize() throws Exception {
        grant();
        // The 200x100 source is picked for an avatar whose output size is 60x40.
        File source = addImage("a.png", 200, 100, Bitmap.CompressFormat.PNG);
        tap(show(ImagePickerDialogFragment.createInstanceForAvatar(60, 40)), R.id.tvGallery);
        Intent galleryIntent = shadowOf(mMain).getNextStartedActivityForResult().intent;
        handBack(galleryIntent, pickInGallery(galleryIntent, 0));
        // For an avatar the gallery result goes to cropping first, so nothing is delivered yet.
        assertNull(mPicked);
        Intent cropIntent = shadowOf(mMain).getNextStartedActivityForResult().intent;
        // The crop intent carries the source path under "key_picture_path_to_crop".
        assertEquals(source.getPath(), cropIntent.getStringExtra("key_picture_path_to_crop"));

        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, cropIntent).setup().get();
        ((ViewGroup) crop.getBinding().title).getChildAt(2).performClick();
        // The title bar's third child, clicked just above, confirms the crop, which ends with
        // RESULT_OK and the path of crop.jpg in Constant.DIR_CROP_IMAGE.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String cropped = Constant.DIR_CROP_IMAGE + File.separator + "crop.jpg";
        assertEquals(cropped, shadowOf(crop).getResultIntent().getStringExtra("key_picture_croped_path"));
        // A bounds-only decode reads the width and height without loading pixels; the crop must
        // come out at exactly 60x40.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped, options);
        assertEquals(60, options.outWidth);
        assertEquals(40, options.outHeight);
        // Feeding the crop result back delivers the cropped file, not the source.
        handBack(cropIntent, crop);
        assertEquals(cropped, mPicked.get(0).getPath());
        assertEquals(new File(cropped).length(), mPicked.get(0).getSize());
        assertEquals(0, mCancels);
    }

    @Test
    public void cropRejectsMissingAndUndecodableFiles() throws Exception {
        grant();
        File missing = new File(mApp.getCacheDir(), "missing.png");
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class,
                ImageCropActivity.getStartIntent(mMain, missing.getPath(), 60, 40, -1, -1, false)).setup().get();
        // A missing file shows the invalid-file toast and finishes at once with RESULT_CANCELED.
        assertEquals(mApp.getString(R.string.invalid_file), ShadowToast.getTextOfLatestToast());
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());

        // A file that exists but is not an image keeps the activity open; the failure shows only
        // on confirming, as CROP_RESULT_FAILED.
        File broken = new File(mApp.getCacheDir(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not an image".getBytes());
        }
        crop = Robolectric.buildActivity(ImageCropActivity.class,
                ImageCropActivity.getStartIntent(mMain, broken.getPath(), 60, 40, -1, -1, false)).setup().get();
        assertFalse(crop.isFinishing());
        crop.onRightAreaClick();
        assertEquals(ImageCropActivity.CROP_RESULT_FAILED, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void imageOverLimitIsCompressedKeepingOrientation() throws Exception {
        grant();
        // The limit is 40,000 bytes: a 600x600 JPEG of random pixels at quality 100 is over it, as
        // asserted below, while the 20x20 PNG is under it.
        int limit = 40_000;
        File big = addImage("big.jpg", 600, 600, Bitmap.CompressFormat.JPEG);
        ExifInterface exif = new ExifInterface(big.getPath());
        // The EXIF orientation is set so the check below can show that compression carries it over
        // to the output.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        File small = addImage("small.png", 20, 20, Bitmap.CompressFormat.PNG);
        assertTrue(big.length() > limit);

        // Position 0 is big.jpg, which goes over the limit and is compressed.
        List<Image> result = pickAndAwait(ImagePickerDialogFragment.createInstance(limit), 0);
        File compressed = new File(Constant.DIR_IMAGE_COMPRESSED, "0_big.jpg");
        assertEquals(compressed.getPath(), result.get(0).getPath());
        assertEquals(compressed.length(), result.get(0).getSize());
        // The compressed file must be non-empty and within the limit.
        assertTrue(compressed.length() > 0 && compressed.length() <= limit);
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90, new ExifInterface(compressed.getPath())
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED));

        // The counter is reset so only the tagged pick is counted.
        mDeliveries = 0;
        // small.png at position 1 is under the limit, so it arrives with its original path and
        // size.
        result = pickAndAwait(ImagePickerDialogFragment.createInstance("t", limit).setTagListener(this), 1);
        assertEquals(small.getPath(), result.get(0).getPath());
        assertEquals(small.length(), result.get(0).getSize());
        CountDownLatch drained = new CountDownLatch(1);
        // AsyncTask's serial executor runs tasks one at a time in order, so once this marker runs,
        // all work queued before it has finished; idling then runs any callbacks it posted.
        AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
        assertTrue(drained.await(10, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
        assertEquals("t", mTag);
        // Two deliveries mean the one pick reached both the plain listener and the tag listener,
        // each once, and nothing more arrived later.
        assertEquals(2, mDeliveries);
    }

    /**
     * Delivery may come from background work, so it is polled for up to 500 rounds of 20 ms, about
     * 10 seconds, idling the main looper each round so posted callbacks run.
     */
    private List<Image> pickAndAwait(ImagePickerDialogFragment picker, int position) throws Exception {
        // Cleared so a result left from an earlier pick can't satisfy the wait.
        mPicked = null;
        tap(show(picker), R.id.tvGallery);
        Intent galleryIntent = shadowOf(mMain).getNextStartedActivityForResult().intent;
        handBack(galleryIntent, pickInGallery(galleryIntent, position));
        for (int i = 0; i < 500 && mPicked == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(mPicked);
        return mPicked;
    }

    private static String[] askedPermissions(ShadowActivity.IntentForResult ask) {
        // A permission request is recorded as an activity started for result, with the requested
        // names in an extra.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.intent.getAction());
        return ask.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
    }

    private void grant() {
        // Grants both permissions the picker asks for, so neither Gallery nor Camera starts a
        // request.
        shadowOf(mApp).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private ImagePickerDialogFragment show(ImagePickerDialogFragment picker) {
        // Every picker shown through this helper uses the "image_picker" tag and has the test as
        // its listener.
        picker.setListener(this).show(mMain.getSupportFragmentManager(), "image_picker");
        ShadowLooper.idleMainLooper();
        return picker;
    }

    private void tap(ImagePickerDialogFragment picker, int id) {
        // The buttons live in the dialog's view, so they are looked up through requireDialog.
        picker.requireDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Activity pickInGallery(Intent intent, int... positions) {
        assertEquals(ImagePickerActivity.class.getName(), intent.getComponent().getClassName());
        // The grid activity is built from the captured intent, so it sees the same extras the
        // picker sent.
        ImagePickerActivity gallery = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        RecyclerView rv = gallery.getBinding().rv;
        for (int position : positions) {
            // Idling before each click lets the RecyclerView bind its items and apply the previous
            // click before the next holder is looked up.
            ShadowLooper.idleMainLooper();
            rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        return gallery;
    }

    private void handBack(Intent request, Activity finished) {
        assertTrue(finished.isFinishing());
        // The finished activity's result code and data are delivered to MainActivity as the result
        // for the original request intent.
        shadowOf(mMain).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private File addImage(String name, int width, int height, Bitmap.CompressFormat format) throws Exception {
        // The file lives in the app's external DCIM directory and is added to mGallery, so the
        // fake provider lists it.
        File file = new File(mApp.getExternalFilesDir("DCIM"), name);
        writeImage(file, width, height, format);
        mGallery.add(file);
        return file;
    }

    private static void writeImage(File file, int width, int height, Bitmap.CompressFormat format) throws Exception {
        int[] pixels = new int[width * height];
        // The generator is seeded with the width, so the pixels, and so the file sizes, are the
        // same on every run; random noise compresses poorly, which keeps the big JPEG over the
        // limit.
        Random random = new Random(width);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false if encoding fails, so the assertion stops the test at once
            // rather than leaving a bad file.
            assertTrue(bitmap.compress(format, 100, out));
        }
    }
}
