package app.functions;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Latches once a source-2 post-scroll leaves a negative vertical delta while almost nothing was
 *  consumed vertically; while latched, the whole pre-scroll delta is consumed. */
public final class FlingUpDetector implements NestedScrollConnection {
        public boolean flung;

        @Override
        public final long iLiili11III(int source, long consumed, long available) {
            if (source == 2) {
                // The Y component sits in the low 32 bits of each packed value and is
                // reinterpreted as a float.
                float consumedY = Float.intBitsToFloat((int) (consumed & 0xffffffffL));
                float availableY = Float.intBitsToFloat((int) (available & 0xffffffffL));
                float vy = Math.abs(consumedY);
                // The 0.1 margins ignore tiny float noise. Once set, the latch stays set until one
                // of the reset paths clears it.
                if (vy < 0.1f && availableY < -0.1f && !flung) {
                    flung = true;
                }
            }
            // Post-scroll never consumes anything; it only observes.
            return 0L;
        }

        @Override
        public final Object ii1LIIlllI1(long availVel, Continuation continuation) {
            // Reset the latch before the default handling.
            flung = false;
            // Clearing before the default handling means each new fling starts unlatched.
            return NestedScrollConnection.super.ii1LIIlllI1(availVel, continuation);
        }

        @Override
        public final long iiill11iILl(int source, long available) {
            // Any source other than 2 clears the latch.
            if (source != 2) {
                flung = false;
            }
            // Returning all of available leaves nothing for the child, so scrolling stops until
            // the latch clears.
            return flung ? available : 0L;
        }
    }
