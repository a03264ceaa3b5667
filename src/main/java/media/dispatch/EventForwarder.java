/*
 * Adapter that lets one a0 instance serve three callback types. Each a overload forwards its
 * arguments to the delegate and casts plain objects to z1.
 */
package media.dispatch;

import com.vallania.sdk.video.exo.a0;
import com.vallania.sdk.video.exo.e0;
import com.vallania.sdk.video.exo.f0;
import com.vallania.sdk.video.exo.z1;
import com.vallania.sdk.video.guava.we;
import com.vallania.sdk.video.guava.xb;
import com.vallania.sdk.video.guava.xe;

public final class EventForwarder implements xe, f0, we {

    public final a0 delegate;

    public EventForwarder(a0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(e0 event) {
        delegate.b(event);
    }

    @Override
    public void a(Object obj) {
        // A non-z1 argument fails here with ClassCastException before the delegate is reached.
        delegate.b((z1) obj);
    }

    @Override
    public void a(Object obj, xb extra) {
        // The extra argument reaches the delegate unchanged; only the first argument is cast.
        delegate.a((z1) obj, extra);
    }
}
