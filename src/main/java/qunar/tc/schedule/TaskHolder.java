/*
 * Keeps one TaskMonitor per thread: init stores it, getKeeper returns it, and clear removes it so
 * the thread holds no stale monitor.
 */
package qunar.tc.schedule;

public class TaskHolder {

    private static final ThreadLocal<TaskMonitor> holder = new ThreadLocal<TaskMonitor>();


    public static TaskMonitor getKeeper() {
        TaskMonitor keeper = holder.get();

        // Null means init was never called on this thread, which includes any thread the job
        // starts itself.
        if (keeper == null)
            throw new RuntimeException("TaskHolder.getKeeper() 必须在调度方法里调用，并且不能在新起的线程中调用");

        return keeper;
    }

    public static void init(TaskMonitor keeper) {
        holder.set(keeper);
    }

    public static void clear() {
        holder.remove();
    }
}
