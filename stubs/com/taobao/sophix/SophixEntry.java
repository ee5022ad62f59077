/*
 * Stand-in for Sophix's SophixEntry (Alibaba's hot-fix host SDK, com.aliyun.ams:alicloud-android-hotfix, which is
 * not served on Maven Central). Put on a nested class of the SophixApplication subclass, it names the app's real
 * Application class, which SophixApplication hands over to.
 */
package com.taobao.sophix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {
    Class<?> value();
}
