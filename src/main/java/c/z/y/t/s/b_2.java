package c.z.y.t.s;

import android.os.Handler;
import android.os.Looper;

import c.z.y.t.i_2;

import java.util.concurrent.Executor;

/**
 * Holds a main-thread Handler, an Executor that posts to it, and an i_2 built from the executor
 * passed to the constructor.
 */
public class b_2 implements a
{
    public final Handler b = new Handler(Looper.getMainLooper());
    // Runs tasks on the main thread through the handler
    public final Executor c = new Executor()
    {
        @Override
        public void execute(Runnable runnable)
        {
            // Tasks run later on the main looper, never inline on the calling thread.
            b.post(runnable);
        }
    };
    public final i_2 a;

    public b_2(Executor executor)
    {
        a = new i_2(executor);
    }
}
