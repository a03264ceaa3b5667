/*
 * A read-only request built from a JsCollector. The constructor copies the method, builds the url
 * and headers once and keeps the builder's own attribute store. It reports those four values back
 * through the HttpRequest getters. Asking it for its call always throws.
 */
package app.ui.content;

import app.attributes.AttributeStore;
import app.loadmore.HttpClientCall;

import http.request.HttpRequest;
import http.request.JsCollector;

import httpcore.Headers2;
import httpcore.HeadersImpl;
import httpcore.RequestMethod;
import httpcore.RequestUrl;

public final class RequestImpl implements HttpRequest {
    public final AttributeStore attributes;
    public final HeadersImpl headers;
    public final RequestMethod method;
    public final RequestUrl url;

    public RequestImpl(JsCollector builder) {
        // Later edits to the builder's method, url or headers are not read again, because these
        // fields are set only here. The attributes object is the builder's own reference, so
        // changes to it after construction still show through this request.
        this.method = builder.method;
        this.url = builder.url.build();
        this.attributes = builder.attributes;
        this.headers = builder.headers.build();
    }

    @Override // http.request.HttpRequest
    public final AttributeStore getAttributes() {
        return this.attributes;
    }

    @Override // http.request.HttpRequest
    public final Headers2 getHeaders() {
        return this.headers;
    }

    @Override // http.request.HttpRequest
    public final RequestMethod getMethod() {
        return this.method;
    }

    @Override // http.request.HttpRequest
    public final RequestUrl getUrl() {
        return this.url;
    }

    @Override // http.request.HttpRequest
    public final HttpClientCall getCall() {
        throw new IllegalStateException("Call is not initialized");
    }
}
