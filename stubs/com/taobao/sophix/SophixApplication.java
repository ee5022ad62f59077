/*
 * Stand-in for Sophix's SophixApplication (Alibaba's hot-fix host SDK, not served on Maven Central). The manifest's
 * application extends it; a nested class of the subclass carries @SophixEntry(RealApplication.class). As that host
 * does on a device, it creates the real application, attaches it to the same base context, makes it the process's
 * application (LoadedApk.mApplication, ActivityThread.mInitialApplication, through reflection) and runs its
 * onCreate. Activities a device starts afterwards get the real application from getApplication(). (Robolectric
 * attaches activities to the instance it created from the manifest, so there getApplication() stays this class.)
 */
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class SophixApplication extends Application {
    private Application realApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            realApplication = (Application) entryClass().getDeclaredConstructor().newInstance();
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(realApplication, base);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Sophix: cannot create the @SophixEntry application", e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Object loadedApk = field(getBaseContext(), "mPackageInfo");
            setField(loadedApk, "mApplication", realApplication);
            Object thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
            setField(thread, "mInitialApplication", realApplication);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Sophix: cannot hand over to the @SophixEntry application", e);
        }
        realApplication.onCreate();
    }

    private Class<?> entryClass() {
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            SophixEntry entry = nested.getAnnotation(SophixEntry.class);
            if (entry != null) {
                return entry.value();
            }
        }
        throw new IllegalStateException("Sophix: no @SophixEntry class in " + getClass().getName());
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void setField(Object owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }
}
