/*
 * Entry point for job logic, handed the job's Parameter data.
 */
package qunar.tc.schedule;

public interface Worker {

    void doWork(Parameter parameter);

}
