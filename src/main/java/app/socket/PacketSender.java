/*
 * Singleton that tracks sent frames awaiting an answer. send stamps the time, queues the frame and
 * makes sure one expiry loop runs on a three-thread pool. Every 2 s the loop removes expired
 * frames from the head of the queue and posts onResult(-1) for each to the main thread.
 * completeRequest posts the reported state to the oldest queued frame with a matching id and
 * removes it. stop ends the loop and discards pending frames without calling back.
 */
package app.socket;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;

import app.link.CameraManagerHolder;
import app.model.PacketFrame;

public class PacketSender {

    public static PacketSender instance;
    public static PacketSender getInstance() {
        if (instance == null) {
            synchronized(CameraManagerHolder.class) {
                if (instance == null) {
                    instance = new PacketSender();
                }
            }
        }
        return instance;
    }

    /**
     * All frame callbacks run on the main thread through this handler.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public ExecutorService executor = Executors.newFixedThreadPool(3);
    public BlockingDeque<PacketFrame> queue = new LinkedBlockingDeque<>();
    /**
     * Set true by send; set false by stop or by an interrupt, after which the loop exits on its
     * next check.
     */
    public boolean running = false;
    public Future sendTask;

    public void send(PacketFrame frame) {
        running = true;
        frame.setSendTime(System.currentTimeMillis());
        startSendTask();
        try {
            queue.put(frame);
        } catch (InterruptedException e) {
            e.printStackTrace();
            running = false;
        }
    }

    public final void startSendTask() {
        // Keeps at most one loop submitted; a loop that has finished is submitted again on the
        // next send.
        if (sendTask == null || sendTask.isDone()) {
            sendTask = executor.submit(sendLoop);
        }
    }

    public final Runnable sendLoop = new Runnable() {
        @Override
        public void run() {
            while (running) {
                try {
                    //check pack valid
                    do {
                        // Only the head is checked, so an expired frame behind one that has not
                        // yet expired waits until the head leaves.
                        PacketFrame first = queue.peekFirst();
                        if (first ==null) {
                            break;
                        }
                        long now = System.currentTimeMillis();
                        long life = (now - first.getSendTime());
                        // Timeout is in seconds: a 5 s timeout sent 6000 ms ago gives 5000 - 6000
                        // = -1000, so the frame has expired.
                        long valid = (first.getTimeout() * 1000L) - life;
                        if (valid>0) {
                            break;
                        }else {
                            queue.removeFirst();
                            if (first.getCallback() != null) {
                                PacketFrame finalFirst = first;
                                // The callback runs later on the main thread, after the frame is
                                // already out of the queue.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalFirst.getCallback().onResult(-1);
                                    }
                                });
                            }
                        }
                    }while (true);

                    // Expiry is checked every 2 s, so a frame may time out up to about 2 s late.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    running = false;
                    // Pending frames are discarded here without their callbacks being called.
                    queue.clear();
                }
            }
        }
    };

    public void completeRequest(int id, int state) {
        PacketFrame item = null;
        // Scans in FIFO order, so if two frames share an id, the older one is resolved first.
        for (PacketFrame packetFrame : queue) {
            if (packetFrame.getId()==id) {
                item = packetFrame;
                break;
            }
        }
        // Ids with no pending frame, such as unsolicited messages, are ignored.
        if (item == null) return;

        PacketFrame finalItem = item;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (finalItem.getCallback()!=null) {
                    finalItem.getCallback().onResult(state);
                }
            }
        });
        // The frame is removed right away, while its callback is still waiting to run on the main
        // thread.
        queue.removeFirstOccurrence(item);
    }

    public void stop() {
        // The loop sees this flag only when it wakes, up to 2 s later.
        running = false;
        queue.clear();
    }
}
