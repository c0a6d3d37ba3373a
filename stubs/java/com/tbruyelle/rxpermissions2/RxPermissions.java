// Stands in for RxPermissions 2: asks Android for permissions through a headless fragment and reports the outcome.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Of the library's request calls, only requestEachCombined is offered here.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final RxPermissionsFragment mFragment;

    public RxPermissions(FragmentActivity activity) {
        mFragment = headless(activity.getSupportFragmentManager());
    }

    public RxPermissions(Fragment fragment) {
        mFragment = headless(fragment.getChildFragmentManager());
    }

    private static RxPermissionsFragment headless(FragmentManager fm) {
        RxPermissionsFragment f = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RxPermissionsFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }

    /** One Permission for all: granted only if each is granted. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.defer(() -> mFragment.request(permissions)).toList().toObservable().map(list -> {
            StringBuilder names = new StringBuilder();
            boolean granted = true, rationale = false;
            for (Permission p : list) {
                names.append(names.length() == 0 ? "" : ", ").append(p.name);
                granted &= p.granted;
                rationale |= p.shouldShowRequestPermissionRationale;
            }
            return new Permission(names.toString(), granted, rationale);
        });
    }

    public static class RxPermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private final PublishSubject<Permission> mResults = PublishSubject.create();

        Observable<Permission> request(String[] permissions) {
            List<Permission> granted = new ArrayList<>();
            List<String> ask = new ArrayList<>();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), name) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(new Permission(name, true, false));
                } else {
                    ask.add(name);
                }
            }
            if (ask.isEmpty()) {
                return Observable.fromIterable(granted);
            }
            // subscribed before asking, so no answer is missed
            Observable<Permission> answers = mResults.filter(p -> ask.contains(p.name)).take(ask.size()).replay().autoConnect(0);
            requestPermissions(ask.toArray(new String[0]), REQUEST_CODE);
            return Observable.fromIterable(granted).concatWith(answers);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            for (int i = 0; i < permissions.length; i++) {
                mResults.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED,
                        shouldShowRequestPermissionRationale(permissions[i])));
            }
        }
    }
}
