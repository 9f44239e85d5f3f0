/*
 * Tests HiidoExecutor's scheduling. Immediate tasks run at most CAP at once, and the rest wait in
 * mRunnablesToPost, starting in submission order as running ones finish. Delayed tasks wait their
 * delay, can be removed first, and free no slot. Queue executors keep order, and main-thread posts
 * run on the main looper.
 */
package com.yy.mobile.hiido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yy.mobile.perf.taskexecutor.IQueueTaskExecutor;
import com.yy.mobile.util.taskexecutor.HardwareUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class HiidoExecutorTest {

    /**
     * Expected cap on concurrent immediate tasks: 10 on four or more cores, else 8.
     */
    private static final int CAP = HardwareUtil.getCpuCoreCount() >= 4 ? 10 : 8;

    private final HiidoExecutor executor = new HiidoExecutor();

    @Test
    public void immediateTasksAreCappedAndTheRestStartInOrderAsSlotsFree() throws InterruptedException {
        List<Integer> started = new CopyOnWriteArrayList<>();
        // CAP + 2 tasks, each held on its own semaphore, so exactly two must wait.
        Semaphore[] gates = new Semaphore[CAP + 2];
        for (int i = 0; i < gates.length; i++) {
            final int task = i;
            gates[task] = new Semaphore(0);
            executor.execute(() -> {
                started.add(task);
                gates[task].acquireUninterruptibly();
                // Task 1 throws after its release, to show that a failing task still gives back
                // its slot.
                if (task == 1) {
                    throw new IllegalStateException("task fails");
                }
            }, 0);
        }
        awaitSize(started, CAP);
        Thread.sleep(200);
        assertEquals(CAP, started.size());
        assertEquals(2, executor.mRunnablesToPost.size());

        gates[0].release();
        awaitSize(started, CAP + 1);
        // Freeing task 0's slot starts task CAP, the first waiting one; with CAP 8, tasks 0 to 7
        // run and task 8 starts next.
        assertEquals(CAP, (int) started.get(CAP));

        gates[1].release();
        awaitSize(started, CAP + 2);
        assertEquals(CAP + 1, (int) started.get(CAP + 1));
        for (Semaphore gate : gates) {
            gate.release();
        }
    }

    @Test
    public void delayedTaskRunsAfterItsDelayUnlessRemoved() throws InterruptedException {
        CountDownLatch ran = new CountDownLatch(1);
        AtomicBoolean removedRan = new AtomicBoolean();
        Runnable removed = () -> removedRan.set(true);
        long start = System.nanoTime();

        executor.execute(ran::countDown, 300);
        executor.execute(removed, 300);
        // Removed before its 300 ms are up, so it must never run.
        executor.removeTask(removed);

        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(300));
        // Extra wait past the kept task's run, giving the removed one time to run if it were still
        // scheduled.
        Thread.sleep(200);
        assertFalse(removedRan.get());
    }

    @Test
    public void finishedDelayedTaskFreesNoSlot() throws InterruptedException {
        CountDownLatch delayedRan = new CountDownLatch(1);
        executor.execute(delayedRan::countDown, 50);
        assertTrue(delayedRan.await(5, TimeUnit.SECONDS));
        Thread.sleep(100);

        List<Integer> started = new CopyOnWriteArrayList<>();
        Semaphore gate = new Semaphore(0);
        // CAP + 1 immediate tasks are submitted after the delayed one finished; if that finish had
        // freed a slot, all would start and the queue would be empty.
        for (int i = 0; i <= CAP; i++) {
            final int task = i;
            executor.execute(() -> {
                started.add(task);
                gate.acquireUninterruptibly();
            }, 0);
        }
        awaitSize(started, CAP);
        Thread.sleep(200);
        assertEquals(CAP, started.size());
        assertEquals(1, executor.mRunnablesToPost.size());
        gate.release(CAP + 1);
    }

    @Test
    public void queueRunsInOrderAndMainThreadPostsRunOnTheMainLooper() throws InterruptedException {
        List<Integer> order = new CopyOnWriteArrayList<>();
        IQueueTaskExecutor queue = executor.createAQueueExcuter();
        // Task 1 sleeps 100 ms, so the order [1, 2] shows that the queue waits for it before
        // starting task 2.
        queue.execute(() -> sleepThenAdd(order, 1), 0);
        queue.execute(() -> order.add(2), 0);
        awaitSize(order, 2);
        assertEquals(Arrays.asList(1, 2), order);

        List<Boolean> onMainThread = new CopyOnWriteArrayList<>();
        Runnable removed = () -> onMainThread.add(false);
        executor.postToMainThread(() -> onMainThread.add(executor.isMainThread()), 0);
        executor.postToMainThread(removed, 0);
        executor.removeRunnableFromMainThread(removed);
        // Posts run only when the main looper is idled, so the removal above comes first; the
        // remaining post checks isMainThread from there.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(true), onMainThread);
    }

    private static void sleepThenAdd(List<Integer> order, int value) {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        order.add(value);
    }

    private static void awaitSize(List<?> list, int size) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, then asserts the exact size, so more
        // items than expected fail too.
        for (int i = 0; i < 500 && list.size() < size; i++) {
            Thread.sleep(10);
        }
        assertEquals(size, list.size());
    }
}
