/*
 * Represents one queued run of a job: run publishes the task through TaskHolder and passes it to
 * the worker as its parameters. It then completes normally unless the worker turned auto-ack off,
 * or completes exceptionally if the worker throws. Workers poll isStopped, which turns true once
 * cancel is called.
 */
package qunar.tc.schedule;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * One run of a job; completes when the run finishes or fails, and cancel stops it.
 */
public class Task extends CompletableFuture<Void> implements Parameter, TaskMonitor, Runnable {

    private final String jobName;

    private final Map<String, String> data;

    private final Worker worker;

    private final Date createdDate = new Date();

    private volatile boolean autoFinish = true;

    private int rateCapacity;

    private int rate;

    Task(String jobName, Map<String, String> data, Worker worker) {
        this.jobName = jobName;
        this.data = data;
        this.worker = worker;
    }

    public void run() {
        TaskHolder.init(this);
        try {
            worker.doWork(this);
            // With autoAck(false) the task stays open until finish or fail is called; a second
            // completion has no effect, because the first one wins.
            if (autoFinish)
                finish();
        } catch (Throwable e) {
            fail(e);
        } finally {
            TaskHolder.clear();
        }
    }

    public String getJobName() {
        return jobName;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public String getString(String key) {
        return data.get(key);
    }

    public <T> T getProperty(String key, Class<T> type) {
        try {
            // Needs a public String constructor: Integer.class with "42" gives 42, while "x" or a
            // missing key fails and surfaces as IllegalArgumentException naming the key.
            return type.getConstructor(String.class).newInstance(getString(key));
        } catch (Exception e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    public Logger getLogger() {
        return LoggerFactory.getLogger(jobName);
    }

    public void setRateCapacity(int rateCapacity) {
        this.rateCapacity = rateCapacity;
    }

    public synchronized void addRate(int rate) {
        // The lock is reentrant, so a rate of 1 plus 2 becomes 3 and is logged against the
        // capacity.
        setRate(this.rate + rate);
    }

    public synchronized void setRate(int rate) {
        this.rate = rate;
        getLogger().info("rate {}/{}", rate, rateCapacity);
    }

    public void autoAck(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public void finish() {
        complete(null);
    }

    public void fail(Throwable e) {
        completeExceptionally(e);
    }

    public boolean isStopped() {
        return isCancelled();
    }
}
