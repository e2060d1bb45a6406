/*
 * Keeps one Worker and one thread pool per job name; each trigger wraps that worker and the call's
 * data in a new Task, queues it on the job's pool and returns it at once, so the caller can wait
 * on it or cancel it.
 */
package qunar.tc.schedule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs a job's Worker on the job's pool each time the schedule server calls trigger.
 */
public class DefaultScheduler implements Scheduler {

    private final Map<String, Worker> workers = new ConcurrentHashMap<String, Worker>();

    private final Map<String, ThreadPoolExecutor> executors = new ConcurrentHashMap<String, ThreadPoolExecutor>();

    public void schedule(String jobName, Worker worker) {
        schedule(jobName, worker, (ThreadPoolExecutor) Executors.newCachedThreadPool());
    }

    public void schedule(String jobName, Worker worker, ThreadPoolExecutor executor) {
        // Scheduling a name again replaces its worker and pool.
        workers.put(jobName, worker);
        executors.put(jobName, executor);
    }

    public Task trigger(String jobName, Map<String, String> data) {
        Task task = new Task(jobName, data, workers.get(jobName));
        // jobName must have been scheduled first, otherwise executors.get returns null and this
        // line throws NullPointerException.
        executors.get(jobName).execute(task);
        return task;
    }
}
