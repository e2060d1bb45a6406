package qunar.tc.schedule;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Registers a Worker under a job name; the executor overload lets the caller bound concurrency.
 */
public interface Scheduler {

    /**
     * 调度 Job
     *
     * @param jobName job name
     * @param worker  任务逻辑的入口
     */
    void schedule(String jobName, Worker worker);

    /**
     * 通过自己定义线程池来控制并发
     *
     * @param jobName  job name
     * @param worker   任务逻辑的入口
     * @param executor 用户自定义的线程池
     */
    void schedule(String jobName, Worker worker, ThreadPoolExecutor executor);
}
