/**
 * Sends input codes 17 and 19 to dispatch and all others to enqueue, then polls every 75 ms until
 * the queue is null or empty, or output is blocked.
 */
public class Main
{
	public static void main (String[] args) throws Exception
	{
		new QueueWorker().start();
		int ch;
		while ((ch = System.in.read()) != -1)
		{
			if (ch == 17 || ch == 19)
			{
				QueueWorker.dispatch(ch);
			}
			else
			{
				QueueWorker.enqueue(ch);
			}
		}
		while (QueueWorker.queue != null && QueueWorker.queue.size() > 0 && !Engine.blocked)
		{
			Thread.sleep(75);
		}
		System.exit(0);
	}
}
