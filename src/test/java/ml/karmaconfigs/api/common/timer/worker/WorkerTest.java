/*
 * Checks both Worker modes by queuing tasks that record their thread and order, with latches to
 * wait for completion. The synchronous test proves first-in-first-out order on one thread other
 * than the caller's. The asynchronous test proves that a later task runs while an earlier one
 * still blocks.
 */
package ml.karmaconfigs.api.common.timer.worker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class WorkerTest {

    @Test
    void synchronousRunsInOrderOnOneThreadOfItsOwn() throws InterruptedException {
        Worker worker = Worker.synchronous();
        List<Integer> order = new CopyOnWriteArrayList<>();
        Set<Thread> threads = ConcurrentHashMap.newKeySet();
        CountDownLatch done = new CountDownLatch(5);
        for (int i = 0; i < 5; i++) {
            int index = i;
            worker.queue("task_" + i, () -> {
                threads.add(Thread.currentThread());
                order.add(index);
                done.countDown();
            });
        }

        // Await before asserting, since the tasks run on the worker thread and the list and set
        // fill later.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of(0, 1, 2, 3, 4), order);
        assertEquals(1, threads.size());
        assertNotEquals(Thread.currentThread(), threads.iterator().next());
    }

    @Test
    void asynchronousDoesNotWaitForEarlierTasks() throws InterruptedException {
        Worker worker = Worker.asynchronous();
        CountDownLatch second = new CountDownLatch(1);
        CountDownLatch first = new CountDownLatch(1);
        worker.queue("waits", () -> {
            try {
                // This task blocks until the second one counts down, which needs the pool to run
                // it on another thread; a serial worker would time out after five seconds and
                // leave first unreleased.
                if (second.await(5, TimeUnit.SECONDS))
                    first.countDown();
            } catch (InterruptedException ignored) {
            }
        });
        worker.queue("releases", second::countDown);

        assertTrue(first.await(5, TimeUnit.SECONDS));
    }
}
