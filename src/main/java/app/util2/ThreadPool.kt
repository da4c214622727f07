/*
 * Shared background executor for fire-and-forget Runnables. Its worker threads lower themselves to
 * background scheduling priority before running tasks. The pool is created when the object is
 * first accessed and lives for the whole process.
 */
package app.util2

import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * @Description: 线程池工具
 */
object ThreadPool {

    private val coreCount: Int = Runtime.getRuntime().availableProcessors()
    /**
     * With 8 processors this gives 9 core threads and a maximum of 17.
     */
    private val corePoolSize: Int = coreCount + 1
    private val maxPoolSize: Int = coreCount * 2 + 1
    /**
     * Because this queue is unbounded, tasks wait here once corePoolSize threads are busy. The
     * executor therefore never creates threads beyond the core count.
     */
    private val workQueue: BlockingQueue<Runnable> = LinkedBlockingQueue()
    private val threadFactory: ThreadFactory =
        object : ThreadFactory {
            override fun newThread(r: Runnable) = ThreadPool.newThread(r)
        }

    private val executor: ThreadPoolExecutor = ThreadPoolExecutor(
        corePoolSize, maxPoolSize, 5, TimeUnit.SECONDS,
        workQueue, threadFactory
    )

    fun execute(r: Runnable) {
        executor.execute(r)
    }

    private fun newThread(runnable: Runnable): Thread = PriorityThread(runnable)

    class PriorityThread(runnable: Runnable) : Thread(runnable) {
        override fun run() {
            // The priority is set inside run so that it applies to the worker itself, because
            // setThreadPriority with no thread id targets the calling thread.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
            super.run()
        }
    }
}
