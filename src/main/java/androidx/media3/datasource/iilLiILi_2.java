package androidx.media3.datasource;

/**
 * A {@link DataSource.Factory} that obtains its data sources from {@link PlaceholderDataSource}.
 */
public final class iilLiILi_2 implements DataSource.Factory {

    /**
     * Holds no state, and each call asks PlaceholderDataSource again, so any instance sharing is
     * decided there.
     */
    @Override
    public final DataSource createDataSource() {
        return PlaceholderDataSource.INSTANCE;
    }
}
