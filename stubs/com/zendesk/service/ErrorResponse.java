// Stand-in for the Zendesk Support SDK (com.zendesk.service.ErrorResponse): what a failed
// Zendesk call reports, its HTTP-like status and body.
package com.zendesk.service;

public interface ErrorResponse {
    int getStatus();

    String getResponseBody();
}
