package app.time;

/**
 * 时间源接口
 */
public interface TimeSource {
    /**
     * 获取当前时间
     *
     * @return 当前时间
     */
    long getTime();
}
