package app.ui.content;

import app.attributes.AttributeStore;

import httpcore.HeadersBuilder;
import httpcore.MessageBuilder;
import httpcore.UrlBuilder;

public final class RequestBuilder implements MessageBuilder {
    /**
     * Each builder owns fresh headers, url and attributes. getHeaders returns the live builder,
     * not a copy.
     */
    public final HeadersBuilder headers = new HeadersBuilder(3);
    public final UrlBuilder url = new UrlBuilder();
    public final AttributeStore attributes = new AttributeStore();

    @Override
    public final HeadersBuilder getHeaders() {
        return this.headers;
    }
}
