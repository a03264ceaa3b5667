/*
 * Abstract base for an HTTP response that is also a coroutine scope. Subclasses supply its request
 * and response times, status, body channel, call and protocol version.
 */
package http.response;

import app.loadmore.HttpClientCall;
import date.GMTDate;
import http.HttpMessage;
import http.HttpProtocolVersion;
import http.HttpStatusCode;
import io.ktor.utils.io.ByteReadChannel;
import responseutils.ResponseUtils;
import kotlinx.coroutines.CoroutineScope;

public abstract class HttpResponseBase implements HttpMessage, CoroutineScope {
    public abstract GMTDate getRequestTime();

    public abstract HttpStatusCode getStatus();

    public abstract GMTDate getResponseTime();

    public abstract ByteReadChannel getContent();

    public abstract HttpClientCall getCall();

    public abstract HttpProtocolVersion getVersion();

    @Override
    public final String toString() {
        // Builds text of the form HttpResponse[url, status], using the URL of the request that
        // ResponseUtils.getRequest returns for this response.
        return "HttpResponse[" + ResponseUtils.getRequest(this).getUrl() + ", " + getStatus() + "]";
    }
}
