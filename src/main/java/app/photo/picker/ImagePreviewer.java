package app.photo.picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks up to maxCount images from the gallery (and, when enabled, one from the camera). The
 * result comes back to the activity under REQUEST_CODE; onActivityResult copies the images into
 * the cache folder and hands their file paths to the listener.
 */
public class ImagePreviewer {
    public static final int REQUEST_CODE = 12848;

    public interface OnPickedListener {
        void onPicked(ArrayList<String> paths);
    }

    private boolean cameraEnabled;
    private int maxCount = 9;
    private Context context;

    public static ImagePreviewer create() {
        return new ImagePreviewer();
    }

    public ImagePreviewer setCameraEnabled(boolean enabled) {
        cameraEnabled = enabled;
        return this;
    }

    public ImagePreviewer setMaxCount(int count) {
        maxCount = count;
        return this;
    }

    public void start(Activity activity) {
        context = activity.getApplicationContext();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        Intent chooser = Intent.createChooser(pick, null);
        if (cameraEnabled) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        activity.startActivityForResult(chooser, REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, OnPickedListener listener) {
        if (resultCode != Activity.RESULT_OK || data == null || context == null) return;
        ArrayList<String> paths = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && paths.size() < maxCount; i++) {
                addCopy(clip.getItemAt(i).getUri(), paths);
            }
        } else if (data.getData() != null) {
            addCopy(data.getData(), paths);
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            File file = new File(context.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                paths.add(file.getPath());
            } catch (Exception ignored) {
            }
        }
        listener.onPicked(paths);
    }

    private void addCopy(Uri uri, ArrayList<String> paths) {
        File file = new File(context.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            paths.add(file.getPath());
        } catch (Exception ignored) {
        }
    }
}
