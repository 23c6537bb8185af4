// Stand-in for the Zendesk Support SDK (com.zendesk.service.ZendeskCallback): the callback every
// Zendesk provider call reports to, with the result or with an ErrorResponse.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
