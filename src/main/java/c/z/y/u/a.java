package c.z.y.u;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Runnable bound to one worker and one future; what it does depends on the worker's state when it
 * runs.
 */
public class a implements Runnable
{
    public final ConstraintTrackingWorker c;
    public final e.d.b.a.a.a b;

    public a(ConstraintTrackingWorker worker, e.d.b.a.a.a future)
    {
        c = worker;
        b = future;
    }

    @Override
    public void run()
    {
        // The check of c.i and the action it picks both run under the lock on c.h, so c.i cannot
        // change between them.
        synchronized (c.h)
        {
            if (c.i)
            {
                c.h();
            }
            else
            {
                c.j.l(b);
            }
        }
    }
}
