/*
 * Callback interface reporting transfer progress through two long counts and a done flag.
 */
package com.melvetix.network;

public interface ProgressListener {
    void onProgress(long total, long byteCount, boolean done);
}
