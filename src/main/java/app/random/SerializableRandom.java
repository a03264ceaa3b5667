/*
 * On deserialization readResolve replaces the object with AbstractRandom.defaultInstance, so no
 * second copy outlives reading.
 */
package app.random;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class SerializableRandom implements Serializable {
    private static final long serialVersionUID = 0L;

    @NotNull
    public static final SerializableRandom instance = new SerializableRandom();


    private final Object readResolve() {
        return app.random.AbstractRandom.defaultInstance;
    }

}
