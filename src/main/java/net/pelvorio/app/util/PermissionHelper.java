/*
 * Asks for one runtime permission through RxPermissions and emits whether it was granted.
 */
package net.pelvorio.app.util;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public class PermissionHelper {
    public static Observable<Boolean> requestPermission(Context context, String permission) {
        if (context instanceof FragmentActivity) {
            return new RxPermissions((FragmentActivity) context)
                    .request(new String[]{permission});
        }
        // Any context that is not a FragmentActivity gets null instead of an Observable.
        return null;
    }
}
