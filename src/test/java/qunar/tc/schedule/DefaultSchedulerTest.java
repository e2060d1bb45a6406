/*
 * Checks the three outcomes of a trigger: left open, failed on a bad property, and
 * auto-acknowledged.
 */
package qunar.tc.schedule;

import org.junit.Test;

import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

public class DefaultSchedulerTest {

    @Test
    public void runsAndAcknowledgesEachTrigger() throws Exception {
        DefaultScheduler scheduler = new DefaultScheduler();
        // n above zero keeps auto-ack on, n of 0 turns it off, and "x" makes getProperty throw.
        scheduler.schedule("job", p -> TaskHolder.getKeeper().autoAck(p.getProperty("n", Integer.class) > 0),
                (ThreadPoolExecutor) Executors.newFixedThreadPool(1));
        Task open = scheduler.trigger("job", Collections.singletonMap("n", "0"));
        Task bad = scheduler.trigger("job", Collections.singletonMap("n", "x"));
        assertNull(scheduler.trigger("job", Collections.singletonMap("n", "1")).get(5, TimeUnit.SECONDS));
        assertFalse(open.isDone());
        assertTrue(bad.isCompletedExceptionally());
    }
}
