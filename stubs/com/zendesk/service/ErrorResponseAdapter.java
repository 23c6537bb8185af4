// Stand-in for the Zendesk Support SDK (com.zendesk.service.ErrorResponseAdapter): an
// ErrorResponse made from a message alone (no HTTP status, so the status is -1).
package com.zendesk.service;

public class ErrorResponseAdapter implements ErrorResponse {
    private final String reason;
    private final int status;

    public ErrorResponseAdapter(String reason) {
        this(reason, -1);
    }

    public ErrorResponseAdapter(String reason, int status) {
        this.reason = reason;
        this.status = status;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public String getResponseBody() {
        return reason;
    }
}
