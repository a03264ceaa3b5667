package serialization;

import app.reporting.helpers.EventHelper;

public final class UnknownFieldException
        extends SerializationArgumentException {
    /**
     * The message is built from index i and fixed text through the helper.
     */
    public UnknownFieldException(int i) {
        super(EventHelper.concatIntAndString(i, "An unknown field for index "));
    }
}
