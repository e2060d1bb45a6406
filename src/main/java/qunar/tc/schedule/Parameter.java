package qunar.tc.schedule;

import java.util.Date;

/**
 * Passed to Worker.doWork; gives one run its job name, creation time and configured data by key.
 */
public interface Parameter {

    /**
     * 获取 Job 的名字
     *
     * @return job name
     */
    String getJobName();

    /**
     * 获取 Job 创建的时间，
     *
     * @return job create date
     */
    Date getCreatedDate();

    /**
     * 获取 job 的数据，前提是配置了数据
     *
     * @param key property name
     * @return property value
     */
    String getString(String key);

    /**
     * 获取 job 的数据，前提是配置了数据
     *
     * @param key  property name
     * @param type 想要变成对象类型的值
     * @param <T>  泛型
     * @return property value
     */
    <T> T getProperty(String key, Class<T> type);
}
