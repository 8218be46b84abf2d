/*
 * Receives each loader response with its status code, or its final error.
 */
package com.beldedor.playablead.loader;

public interface LoadCallback {
    void onResponse(String response, int code);

    void onError(Exception error);
}
