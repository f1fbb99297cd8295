package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/**
 * Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2, not served here): asks Android for
 * permissions through a fragment without a view added to the activity, and emits true once if
 * every one was granted, false if any was refused. Permissions already held give true at once.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        // With no permissions this loop leaves true, so the stub emits true; RxPermissions throws
        // IllegalArgumentException when given no permission.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Observable.just(granted);
        }
        // The permission dialog is asked for here, when request is called; RxPermissions itself
        // builds an Observable that asks only once it is subscribed to.
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment.ask(permissions);
    }

    /**
     * Asks for the permissions and passes on the answer. Each request has its own code and its own
     * answer, kept until Android answers it: a request made while another is unanswered is answered
     * by Android at once (with nothing granted), before the caller subscribes.
     */
    public static class PermissionsFragment extends Fragment {
        private final SparseArray<AsyncSubject<Boolean>> answers = new SparseArray<>();
        private int lastCode = 0;

        Observable<Boolean> ask(String[] permissions) {
            AsyncSubject<Boolean> answer = AsyncSubject.create();
            lastCode = lastCode % 0xff + 1;
            answers.put(lastCode, answer);
            requestPermissions(permissions, lastCode);
            return answer;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            AsyncSubject<Boolean> answer = answers.get(requestCode);
            if (answer == null) {
                return;
            }
            answers.remove(requestCode);
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            answer.onNext(granted);
            answer.onComplete();
        }
    }
}
