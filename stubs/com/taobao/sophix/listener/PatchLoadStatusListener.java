/*
 * Stand-in for Sophix's PatchLoadStatusListener (Alibaba's hot-fix host SDK, not served on Maven Central): told
 * the outcome of loading a patch. The stand-in host has no patches, so it is never called.
 */
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
