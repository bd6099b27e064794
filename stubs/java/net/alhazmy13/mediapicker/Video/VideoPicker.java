// Stand-in for MediaPicker's VideoPicker (library not served by Maven Central): starts
// VideoPickerActivity, which records or picks one video and returns its file path to the calling
// activity's onActivityResult (request code 53213, extra "EXTRA_VIDEO_PATH", a list of paths).
package net.alhazmy13.mediapicker.Video;

import android.app.Activity;
import android.content.Intent;

public class VideoPicker {
    public static final int VIDEO_PICKER_REQUEST_CODE = 53213;
    public static final String EXTRA_VIDEO_PATH = "EXTRA_VIDEO_PATH";

    public enum Mode {CAMERA, GALLERY, CAMERA_AND_GALLERY}

    /** DEFAULT: the app's own movies folder. */
    public enum Directory {DEFAULT}

    public enum Extension {
        MP4(".mp4");

        final String value;

        Extension(String value) {
            this.value = value;
        }
    }

    public static class Builder {
        private final Activity activity;
        private Mode mode = Mode.CAMERA;
        private String directory;
        private Extension extension = Extension.MP4;
        private boolean debug;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder mode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder directory(Directory directory) {
            this.directory = null;
            return this;
        }

        public Builder directory(String directory) {
            this.directory = directory;
            return this;
        }

        public Builder extension(Extension extension) {
            this.extension = extension;
            return this;
        }

        public Builder enableDebuggingMode(boolean debug) {
            this.debug = debug;
            return this;
        }

        public void build() {
            activity.startActivityForResult(new Intent(activity, VideoPickerActivity.class)
                    .putExtra("mode", mode.name())
                    .putExtra("directory", directory)
                    .putExtra("extension", extension.value)
                    .putExtra("debug", debug), VIDEO_PICKER_REQUEST_CODE);
        }
    }
}
