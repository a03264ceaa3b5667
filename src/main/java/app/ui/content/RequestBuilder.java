/*
 * Mutable request state, made of a headers builder, a URL builder and an attribute store, each
 * created with the builder.
 */
package app.ui.content;

import app.attributes.AttributeStore;

import io.ktor.http.HeadersBuilder;
import io.ktor.http.HttpMessageBuilder;
import io.ktor.http.URLBuilder;

public final class RequestBuilder implements HttpMessageBuilder {
    public final HeadersBuilder headers = new HeadersBuilder(3);
    public final URLBuilder url = new URLBuilder();
    public final AttributeStore attributes = new AttributeStore();

    @Override
    public final HeadersBuilder getHeaders() {
        return this.headers;
    }
}
