package com.iningke.baseproject.net.callback;

/**
 * What a presenter hands its screen. Every answer arrives on the main thread.
 */
public interface GActivityCallback {

    /**
     * @param obj         the parsed bean, or null when the answer was not JSON of that bean
     * @param requestCode the code the request was posted with
     */
    void success(Object obj, int requestCode);

    /**
     * @param isOnCallback true when the failure was thrown by the success handler itself
     */
    void onFaild(int requestCode, boolean isOnCallback, Throwable ex);

    void onResult(int resultCode, Object... obj);

    /** Called before a request is sent. */
    void onNetStart();

    /** Called after the answer or failure of a request was handed on. */
    void onNetFinish();
}
