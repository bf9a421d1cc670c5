/*
 * Calls onTick about once a second on the handler's thread. After each tick the handler re-posts a
 * delayed message to itself, and this chain continues until running becomes true. Note that
 * running is true while paused or stopped, not while ticking.
 */
package com.quaridor.offerbox.utils;

import android.os.Handler;
import android.os.Message;

public abstract class TickTimer
{
    private boolean running = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the timer, so
     * onTick runs on that thread.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            synchronized (TickTimer.this)
            {
                if (!running)
                {
                    final long current_time = currentTime();
                    onTick(current_time);
                    sendMessageDelayed(obtainMessage(DEFAULT_HANDLER_MESSAGE), 1000);
                }
            }
        }
    };
    
    private static final int DEFAULT_HANDLER_MESSAGE = 1;
    
    public abstract void onTick(long time);
    
    /**
     * Posts a message at once without clearing pending ones, so call start only once per pause.
     * start must not follow stop, because stop clears the handler.
     */
    public void start()
    {
        running = false;
        handler.sendMessage(handler.obtainMessage(DEFAULT_HANDLER_MESSAGE));
    }
    
    public void pause()
    {
        running = true;
        handler.removeMessages(DEFAULT_HANDLER_MESSAGE);
    }
    
    public final synchronized void stop()
    {
        running = true;
        handler.removeMessages(DEFAULT_HANDLER_MESSAGE);
        handler = null;
    }
    
    public static long currentTime()
    {
        return System.currentTimeMillis();
    }
}
