// Stand-in for MediaPicker's video activity (library not served by Maven Central): runs the system
// camera or gallery for one video, copies it into the chosen folder and returns that file's path.
package net.alhazmy13.mediapicker.Video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class VideoPickerActivity extends Activity {
    private static final int REQUEST_VIDEO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        VideoPicker.Mode mode = VideoPicker.Mode.valueOf(getIntent().getStringExtra("mode"));
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*").addCategory(Intent.CATEGORY_OPENABLE);
        Intent intent;
        if (mode == VideoPicker.Mode.CAMERA) intent = capture;
        else if (mode == VideoPicker.Mode.GALLERY) intent = gallery;
        else intent = Intent.createChooser(gallery, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        try {
            startActivityForResult(intent, REQUEST_VIDEO);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final Uri uri = data == null ? null : data.getData();
        if (requestCode != REQUEST_VIDEO || resultCode != RESULT_OK || uri == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        new Thread(() -> {
            String path = copy(uri);
            runOnUiThread(() -> {
                if (path == null) {
                    setResult(RESULT_CANCELED);
                } else {
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(path);
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra(VideoPicker.EXTRA_VIDEO_PATH, paths));
                }
                finish();
            });
        }).start();
    }

    private String copy(Uri uri) {
        String directory = getIntent().getStringExtra("directory");
        File dir = directory != null ? new File(directory) : getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) dir = getFilesDir();
        dir.mkdirs();
        File file = new File(dir, "VID_" + System.currentTimeMillis() + getIntent().getStringExtra("extension"));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (Exception e) {
            Log.e("VideoPicker", "copy failed", e);
            return null;
        }
        if (getIntent().getBooleanExtra("debug", false)) Log.d("VideoPicker", "video: " + file);
        return file.getPath();
    }
}
