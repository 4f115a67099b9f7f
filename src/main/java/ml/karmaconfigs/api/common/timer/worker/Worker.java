/*
 * Wraps a ThreadPoolExecutor behind two factories that differ only in thread limit and queue, and
 * queue hands each task to the pool tagged with a per-worker increasing id. The core size of zero
 * with a one-second keep-alive lets every thread exit when idle.
 */
package ml.karmaconfigs.api.common.timer.worker;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * KarmaAPI task worker. Its threads end after a second idle, so an idle worker
 * never keeps the program alive
 */
public final class Worker {

    private final ThreadPoolExecutor executor;
    private final AtomicInteger ids = new AtomicInteger();

    private Worker(final String threadName, final int threads, final BlockingQueue<Runnable> pending) {
        // With zero core threads the pool adds a thread only when none is running or the queue
        // refuses the task; every thread of a worker gets the same name.
        executor = new ThreadPoolExecutor(0, threads, 1, TimeUnit.SECONDS, pending, runnable -> new Thread(runnable, threadName));
    }

    /**
     * Create a synchronous worker: one thread of its own, running tasks one at a time in the order queued
     *
     * @return a new synchronous worker
     */
    public static Worker synchronous() {
        return new Worker("KarmaAPI sync worker", 1, new LinkedBlockingQueue<>());
    }

    /**
     * Create an asynchronous worker: each task runs at once, on a thread of its own if the others are busy
     *
     * @return a new asynchronous worker
     */
    public static Worker asynchronous() {
        return new Worker("KarmaAPI async worker", Integer.MAX_VALUE, new SynchronousQueue<>());
    }

    /**
     * Queue a task
     *
     * @param name the task name
     * @param task the task
     */
    public void queue(final String name, final Runnable task) {
        // ids starts at zero, so the first task gets 1.
        ScheduledTask scheduled = new ScheduledTask(name, task, ids.incrementAndGet());
        executor.execute(scheduled.getTask());
    }
}
