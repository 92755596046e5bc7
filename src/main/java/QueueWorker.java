/*
 * Buffers int values in a shared static Vector and drains them from a background loop every 75 ms,
 * passing each to Engine's queued handlers unless Engine is blocked. Negative values sent through
 * dispatch are dropped, and others go straight to Engine.
 */
import java.util.Vector;

public class QueueWorker extends Thread
{
	static Vector queue;

	static boolean started = false;
	static boolean idle = false;
	static int cycleCount = 0;

	public static void enqueue (int ch)
	{
		if (queue == null)
		{
			queue = new Vector(1, 1);
		}
		queue.addElement(new Integer(ch));
	}

	public static void dispatch (int ch)
	{
		if (ch < 0)
		{
			return;
		}
		Engine.handleDirect(ch);
	}

	public void run()
	{
		for (;;)
		{
			try
			{
				Thread.sleep(75);
				cycleCount++;

				idle = false;
				started = true;
				// The size is taken once, so values enqueued during this pass wait for the next
				// cycle.
				int qSize = queue != null ? queue.size() : 0;
				// queued values are only handed over while the engine is not blocked
				if (qSize > 0 && !Engine.blocked)
				{
					for (int i = 0; i < qSize; ++i)
					{
						// The head is read each time and removed only after both Engine calls, so
						// values leave in arrival order.
						int ch = ((Integer) queue.elementAt(0)).intValue();
						Engine.processQueued(ch);
						Engine.finishQueued(ch);
						queue.removeElementAt(0);
					}
				}

				if (Engine.blocked)
				{
					Engine.handleBlocked();
				}

				idle = true;
			}
			catch (Exception e)
			{
			}
		}
	}
}
