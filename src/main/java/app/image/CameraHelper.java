/*
 * Launches the system camera to take a photo into a file created beforehand, after asking for
 * camera and write-storage permissions through RxPermissions, and hands that file back when the
 * capture result arrives. The static pendingFile is the only link between the two halves.
 * startCameraCapture or startCameraCaptureFromFragment sets it before starting the camera, and the
 * caller's onActivityResult must pass its arguments to handleCaptureResult to get the file back,
 * or to have it deleted. When permission is refused, a second RxPermissions query chooses between
 * a retry dialog and a dialog that opens the app's system settings page.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.image.picker.R;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;

/**
 * 相册相机管理
 */
public class CameraHelper {
    /**
     * File the camera app is told to write into, shared by every caller. Starting a second capture
     * before the first result arrives replaces it, and the first file is then no longer tracked
     * here.
     */
    private static File pendingFile;
    /**
     * Request code passed to startActivityForResult for the capture; handleCaptureResult ignores
     * results that carry any other code.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 0x3230;

    public static final int REQUEST_CAMERA_PERMISSION = 0x457;

    public static final int REQUEST_STORAGE_PERMISSION = 2222;

    public static final int REQUEST_READ_STORAGE_PERMISSION = 3333;

    public static final int REQUEST_PICK_IMAGE = 0x3234;

    /**
     * Both permissions are requested together, and RxPermissions.request emits true only when
     * every one of them is granted.
     */
    public static final String[] CAMERA_PERMISSIONS = new String[]{
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @RequiresApi(api = 16)
    public static final String[] READ_STORAGE_PERMISSIONS = new String[]{
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static File getPendingFile() {
        return pendingFile;
    }

    /**
     * Returns the file just stored so a caller can assign and use it in one expression. Storing
     * null makes handleCaptureResult return null even for a successful capture.
     */
    public static File setPendingFile(File file) {
        pendingFile = file;
        return pendingFile;
    }

    /**
     * 处理拍照返回结果，取消时删除预先创建的文件
     */
    public static File  handleCaptureResult(int requestCode, int resultCode, Intent data) {
        // Any request code other than REQUEST_IMAGE_CAPTURE returns null and leaves pendingFile
        // untouched, so this can be called from an onActivityResult that also handles other
        // requests.
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if (resultCode != Activity.RESULT_OK) {
                // Delete is tried once if the file exists. pendingFile is cleared either way.
                if (pendingFile != null && pendingFile.exists()) {
                    pendingFile.delete();
                }
                pendingFile = null;
            } else {
                // On success the field keeps its value, so calling this again with the same
                // arguments returns the same file until a new capture replaces it.
                if (pendingFile != null) {
                    return pendingFile;
                }
            }
        }
        return null;
    }

    /**
     * Shows the system request dialog for whichever of the two permissions are still missing;
     * RxPermissions needs the Activity to do so.
     */
    public static Observable<Boolean> requestCameraPermissions(Activity activity) {
        return
                new com.tbruyelle.rxpermissions2.RxPermissions(activity)
                        .request(CAMERA_PERMISSIONS);
    }

    public static Observable<Boolean> requestReadStoragePermissions(Activity activity) {
        return
                new com.tbruyelle.rxpermissions2.RxPermissions(activity)
                        .request(READ_STORAGE_PERMISSIONS);
    }


    /**
     * No request dialog is shown here. This emits RxPermissions' answer to whether a rationale
     * should be shown for CAMERA and WRITE_EXTERNAL_STORAGE, which the system reports as false
     * once the user has blocked further prompts.
     */
    public static Observable<Boolean> requestCameraAndWriteStoragePermissions(Activity activity) {
        return
                new com.tbruyelle.rxpermissions2.RxPermissions(activity)
                        .shouldShowRequestPermissionRationale(activity, android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Same rationale query as above, for READ_EXTERNAL_STORAGE only; nothing is requested.
     */
    public static Observable<Boolean> requestReadStoragePermission(Activity activity) {
        return
                new com.tbruyelle.rxpermissions2.RxPermissions(activity)
                        .shouldShowRequestPermissionRationale(activity,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    /**
     * The Activity must forward its onActivityResult arguments to handleCaptureResult, otherwise
     * the file written by the camera is never picked up.
     */
    public static void startCameraCapture(final Activity activity) {
        CameraHelper
                .requestCameraPermissions(activity)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // resolveActivity returns null when no installed app handles
                            // ACTION_IMAGE_CAPTURE. Starting the intent then would throw
                            // ActivityNotFoundException, so a toast is shown instead.
                            if (captureIntent.resolveActivity(activity.getPackageManager()) != null) {
                                try {
                                    // createImageFile creates an empty file on disk, which is why
                                    // the exists check below passes before the camera has written
                                    // anything. An IOException leaves pendingFile null and leads
                                    // to the failure toast.
                                    pendingFile = ImageStorage.createImageFile(activity);
                                } catch (IOException e) {
                                    pendingFile = null;
                                    e.printStackTrace();
                                }
                                if (pendingFile != null && pendingFile.exists()) {
                                    // EXTRA_OUTPUT makes the camera app write the full-size photo
                                    // into pendingFile. The Uri comes from
                                    // ImageStorage.getUriForFile, which switches to a content Uri
                                    // on newer Android versions.
                                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, ImageStorage.getUriForFile(activity, pendingFile));
                                    activity.startActivityForResult(captureIntent, REQUEST_IMAGE_CAPTURE);
                                } else {
                                    Toast.makeText(activity,  R.string.image_file_create_failed, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(activity, R.string.no_camera_app, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Permission was refused, so the rationale query decides whether
                            // asking again can still bring up the system dialog.
                            CameraHelper.requestCameraAndWriteStoragePermissions(activity)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(@NonNull Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                // Rationale case: confirming restarts the whole
                                                // flow, so the permissions are requested again and a
                                                // further refusal lands back in this branch.
                                                new AlertDialog.Builder(activity)
                                                        .setTitle(R.string.permission_rationale_title)
                                                        .setMessage(R.string.permission_rationale_message)
                                                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                CameraHelper.startCameraCapture(activity);
                                                            }
                                                        })
                                                        .setNegativeButton(R.string.cancel, null)
                                                        .create()
                                                        .show();
                                            } else {
                                                // No rationale, which includes a permanently blocked
                                                // prompt. The only way forward is the app's details
                                                // page in system settings, opened through a package:
                                                // Uri.
                                                new AlertDialog.Builder(activity)
                                                        .setTitle(R.string.permission_denied_title)
                                                        .setMessage(R.string.permission_denied_message)
                                                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                                                activity.startActivity(intent);
                                                            }
                                                        })
                                                        .setNegativeButton(R.string.cancel, null)
                                                        .create()
                                                        .show();
                                            }
                                        }
                                    });
                        }
                    }
                });
    }


    /**
     * Same flow as startCameraCapture, but the camera is started through the Fragment, so the
     * result arrives in the Fragment's onActivityResult, which must pass it to
     * handleCaptureResult. The Fragment must be attached when this is called, since its Activity
     * and Context are read once here and then used in every callback.
     */
    public static void startCameraCaptureFromFragment(final Fragment fragment) {
        final Activity activity = fragment.getActivity();
        final Context context = fragment.getContext();
        CameraHelper
                .requestCameraPermissions(activity)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            if (captureIntent.resolveActivity(context.getPackageManager()) != null) {
                                try {
                                    pendingFile = ImageStorage.createImageFile(context);
                                } catch (IOException e) {
                                    pendingFile = null;
                                    e.printStackTrace();
                                }
                                if (pendingFile != null && pendingFile.exists()) {
                                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, ImageStorage.getUriForFile(activity, pendingFile));
                                    // Starting from the Fragment rather than from the Activity is
                                    // what routes the REQUEST_IMAGE_CAPTURE result back to this
                                    // Fragment.
                                    fragment.startActivityForResult(captureIntent, REQUEST_IMAGE_CAPTURE);
                                } else {
                                    Toast.makeText(context, R.string.image_file_create_failed, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, R.string.no_camera_app, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            CameraHelper.requestCameraAndWriteStoragePermissions(activity)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(@NonNull Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                new  AlertDialog.Builder(context)
                                                        .setTitle(R.string.permission_rationale_title)
                                                        .setMessage(R.string.permission_rationale_message)
                                                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // Retrying through the Fragment variant keeps the
                                                                // eventual capture result routed to the Fragment.
                                                                CameraHelper.startCameraCaptureFromFragment(fragment);
                                                            }
                                                        })
                                                        .setNegativeButton(R.string.cancel, null)
                                                        .create()
                                                        .show();
                                            } else {
                                                new  AlertDialog.Builder(context)
                                                        .setTitle(R.string.permission_denied_title)
                                                        .setMessage(R.string.permission_denied_message)
                                                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                                intent.setData(Uri.parse("package:" + context.getPackageName()));
                                                                fragment.startActivity(intent);
                                                            }
                                                        })
                                                        .setNegativeButton(R.string.cancel, null)
                                                        .create()
                                                        .show();
                                            }
                                        }
                                    });
                        }
                    }
                });
    }



}
