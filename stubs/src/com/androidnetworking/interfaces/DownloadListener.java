package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/** Replacement for Fast Android Networking's download callback. */
public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError anError);
}
