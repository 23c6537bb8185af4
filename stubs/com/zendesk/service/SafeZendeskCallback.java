// Stand-in for the Zendesk Support SDK (com.zendesk.service.SafeZendeskCallback): wraps a
// callback and passes each result or error on to it.
package com.zendesk.service;

public class SafeZendeskCallback<T> extends ZendeskCallback<T> {
    private final ZendeskCallback<T> callback;

    public SafeZendeskCallback(ZendeskCallback<T> callback) {
        this.callback = callback;
    }

    public static <T> SafeZendeskCallback<T> from(ZendeskCallback<T> callback) {
        return new SafeZendeskCallback<>(callback);
    }

    @Override
    public void onSuccess(T result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(ErrorResponse error) {
        callback.onError(error);
    }
}
