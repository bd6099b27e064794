// Stand-in for RxPermissions 2 (library not served by Maven Central): asks Android for runtime
// permissions and emits whether all of them are granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) return false;
        }
        return true;
    }

    /** Asks for the permissions not granted yet; emits true once all are granted, else false. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            // Outside a FragmentActivity this sends the request and emits false at once, before
            // the user answers. The library accepts only a FragmentActivity or Fragment, and emits
            // after the answer.
            if (allGranted(permissions) || !(activity instanceof FragmentActivity)) {
                if (!allGranted(permissions)) ActivityCompat.requestPermissions(activity, permissions, 0);
                emitter.onNext(allGranted(permissions));
                emitter.onComplete();
                return;
            }
            PermissionsFragment fragment = new PermissionsFragment();
            Bundle args = new Bundle();
            args.putStringArray("permissions", permissions);
            fragment.setArguments(args);
            fragment.emitter = emitter;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, PermissionsFragment.class.getName()).commitAllowingStateLoss();
        });
    }

    /** Emits whether Android advises showing a rationale for any of the permissions. */
    public Observable<Boolean> shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        // Gives true if any not-granted permission needs a rationale. The library gives true only
        // when every not-granted one does.
        for (String permission : permissions) {
            if (!isGranted(permission) && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                return Observable.just(true);
        }
        return Observable.just(false);
    }

    /** Headless fragment that runs one permission request and removes itself. */
    public static class PermissionsFragment extends Fragment {
        ObservableEmitter<Boolean> emitter;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    boolean granted = !result.isEmpty();
                    for (Boolean value : result.values()) granted &= Boolean.TRUE.equals(value);
                    if (emitter != null) {
                        emitter.onNext(granted);
                        emitter.onComplete();
                    }
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                });

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) launcher.launch(requireArguments().getStringArray("permissions"));
        }
    }
}
