package ml.karmaconfigs.api.common.timer.worker;

/**
 * KarmaAPI scheduled task
 */
public final class ScheduledTask {

    /**
     * Values are stored exactly as passed, with no null or range checks. The id is whatever the
     * caller assigns and is not checked for uniqueness here.
     */
    private final String name;
    private final Runnable task;
    private final int task_id;

    /**
     * Initialize a scheduled task
     *
     * @param taskName the task name
     * @param runnable the task
     * @param taskId   the task ID
     */
    public ScheduledTask(final String taskName, final Runnable runnable, final int taskId) {
        name = taskName;
        task = runnable;
        task_id = taskId;
    }

    /**
     * Get this task name
     *
     * @return the task name
     */
    public String getName() {
        return name;
    }

    /**
     * Get this task
     *
     * @return the task
     */
    public Runnable getTask() {
        return task;
    }

    /**
     * Get the task ID
     *
     * @return the task ID
     */
    public int getId() {
        return task_id;
    }
}
