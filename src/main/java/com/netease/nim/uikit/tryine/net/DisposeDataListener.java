package com.netease.nim.uikit.tryine.net;

/**
 * Result of an HttpLoader request, called on the main thread.
 */
public interface DisposeDataListener {
    /**
     * @param responseObj the reply parsed into the class given to HttpLoader.post
     */
    void onSuccess(Object responseObj);

    /**
     * @param reasonObj the exception that made the request fail
     */
    void onFailure(Object reasonObj);
}
