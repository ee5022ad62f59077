/*
 * Stand-in for com.luck.picture.lib.permissions.RxPermissions of PictureSelector 2.x. PictureSelector is served
 * (io.github.lucksiege:pictureselector:v2.7.3-rc05) but that build has no such class, so it is added here in the
 * library's package. PictureSelector's copy behaves like RxPermissions, so this is the RxPermissions stand-in
 * (the callers' activities are AppCompatActivities).
 */
package com.luck.picture.lib.permissions;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public class RxPermissions extends com.tbruyelle.rxpermissions2.RxPermissions {
    public RxPermissions(Activity activity) {
        // A plain Activity throws ClassCastException here, while PictureSelector's copy accepts
        // any Activity.
        super((FragmentActivity) activity);
    }
}
