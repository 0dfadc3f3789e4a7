// Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions2): asks through a headless fragment and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * RxPermissions asks only once the Observable is subscribed; this stub asks at once.
     */
    public Observable<Boolean> request(String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // Below API 23 this emits the checkSelfPermission result, where RxPermissions emits true
        // without checking.
        if (denied.isEmpty() || Build.VERSION.SDK_INT < 23) {
            return Observable.just(denied.isEmpty());
        }
        RequestFragment fragment = new RequestFragment();
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, "RxPermissions").commitAllowingStateLoss();
        manager.executePendingTransactions();
        fragment.requestPermissions(denied.toArray(new String[0]), 42);
        return fragment.result;
    }

    public static class RequestFragment extends Fragment {

        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) {
                granted &= grant == PackageManager.PERMISSION_GRANTED;
            }
            result.onNext(granted);
            result.onComplete();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
