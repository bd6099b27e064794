/*
 * Lets the user pick images from the system content picker, optionally alongside a camera-capture
 * option, and returns them as local file paths. Configure an instance with create,
 * setCameraEnabled, setMaxCount and build, then call start from an activity or fragment. Forward
 * that host's onActivityResult to the same instance. start stores the application context that
 * onActivityResult needs to resolve URIs and reach the cache folder, so start must run first. Each
 * result is copied into the "picked" folder of the app cache, and the listener receives the new
 * paths.
 */
package app.photo.picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The image picker: picks images through the system gallery (and camera) and hands back local file
 * paths.
 */
public class ImagePreviewer {
    /**
     * onActivityResult accepts a result carrying either of these request codes.
     */
    public static final int REQUEST_PICK = 12848;
    public static final int REQUEST_CAMERA = 12852;

    public interface OnPickedListener {
        void onPicked(ArrayList<String> paths);
    }

    private boolean cameraEnabled;
    /**
     * Caps how many images are copied from one result. A value above 1 also switches the gallery
     * intent to multiple selection.
     */
    private int maxCount = 9;
    /**
     * Set by start; used by newFile and addCopy.
     */
    private Context context;

    public static ImagePreviewer create() {
        return new ImagePreviewer();
    }

    public ImagePreviewer setCameraEnabled(boolean cameraEnabled) {
        this.cameraEnabled = cameraEnabled;
        return this;
    }

    public ImagePreviewer setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePreviewer build() {
        return this;
    }

    public void start(Activity activity) {
        // Stores the application context, so the instance keeps no reference to the activity
        // itself.
        context = activity.getApplicationContext();
        activity.startActivityForResult(pickIntent(), REQUEST_PICK);
    }

    public void start(Fragment fragment) {
        context = fragment.requireContext().getApplicationContext();
        fragment.startActivityForResult(pickIntent(), REQUEST_PICK);
    }

    private Intent pickIntent() {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // With maxCount at 1 or below, the picker allows single selection, and the pick arrives in
        // data.getData().
        if (maxCount > 1) gallery.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        if (!cameraEnabled) return gallery;
        // With the camera on, a chooser offers image capture beside the gallery apps. A capture
        // may return only a thumbnail Bitmap in extras "data", which the third branch below
        // handles.
        return Intent.createChooser(gallery, null)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
    }

    /** Hands the picked images, copied to local files, to the listener; other results are ignored. */
    public void onActivityResult(int requestCode, int resultCode, Intent data, OnPickedListener listener) {
        // Cancelled results, unknown request codes and results with no data return without calling
        // the listener.
        if ((requestCode != REQUEST_PICK && requestCode != REQUEST_CAMERA) || resultCode != Activity.RESULT_OK || data == null)
            return;
        ArrayList<String> paths = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            // The loop stops once maxCount paths are copied. For example, with 12 items and
            // maxCount 9, items 0 to 8 are copied. A failed copy adds no path, so a later item can
            // take its place.
            for (int i = 0; i < clip.getItemCount() && paths.size() < maxCount; i++) addCopy(clip.getItemAt(i).getUri(), paths);
        } else if (data.getData() != null) {
            addCopy(data.getData(), paths);
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            File file = newFile();
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 95, out);
                paths.add(file.getPath());
            } catch (Exception e) {
                Log.e("ImagePreviewer", "photo not saved", e);
            }
        }
        // The listener is called whenever a result gets this far, even with an empty list when
        // every copy failed.
        listener.onPicked(paths);
    }

    private File newFile() {
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        // Naming the file by nanoTime keeps the names of consecutive picks apart.
        return new File(dir, "IMG_" + System.nanoTime() + ".jpg");
    }

    private void addCopy(Uri uri, List<String> paths) {
        if (uri == null) return;
        File file = newFile();
        // Any failure to open or copy is logged, and its path is left out of the list.
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[32 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            paths.add(file.getPath());
        } catch (Exception e) {
            Log.e("ImagePreviewer", "image not copied", e);
        }
    }
}
