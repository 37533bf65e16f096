// Stand-in, in stubs/, for a library that no registry serves (see README.md).
package com.isseiaoki.simplecropview.callback;

/**
 * Stand-in for SimpleCropView's load callback (the library is not served by any registry).
 */
public interface LoadCallback {
    void onSuccess();

    void onError(Throwable e);
}
