/*
 * Declares per-task hooks: a logger, progress rate reporting, finish and fail outcomes, auto-ack,
 * and a stopped check.
 */
package qunar.tc.schedule;

import org.slf4j.Logger;

public interface TaskMonitor {

    Logger getLogger();

    void setRateCapacity(int rateCapacity);

    void addRate(int rate);

    void setRate(int rate);

    void autoAck(boolean autoFinish);

    void finish();

    void fail(Throwable e);

    boolean isStopped();
}
