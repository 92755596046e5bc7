/*
 * Tests one started QueueWorker against output captured in a shared buffer, polling for expected
 * text at most 40 times, 25 ms apart.
 */
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class QueueWorkerTest
{
	static ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	static PrintStream out = new PrintStream(buffer);

	static
	{
		new QueueWorker().start();
	}

	static String waitFor (String expected) throws Exception
	{
		for (int i = 0; i < 40 && !buffer.toString().equals(expected); ++i)
		{
			Thread.sleep(25);
		}
		return buffer.toString();
	}

	public void testQueuedInOrderAndRetried () throws Exception
	{
		buffer.reset();
		int cycles = QueueWorker.cycleCount;
		System.setOut(null);
		QueueWorker.enqueue('a');
		QueueWorker.enqueue('b');
		Thread.sleep(100);
		// Fewer than 4 cycles may pass in 100 ms with output null, yet both characters must appear
		// once output returns.
		assert QueueWorker.cycleCount - cycles < 4;
		System.setOut(out);
		assert waitFor("ab").equals("ab");
	}

	public void testFlowControl () throws Exception
	{
		buffer.reset();
		System.setOut(out);
		QueueWorker.dispatch(19);
		QueueWorker.dispatch(-1);
		QueueWorker.enqueue('c');
		// After 19, 'c' must stay unprinted for about one second, and appear only after 17.
		assert waitFor("c").equals("");
		QueueWorker.dispatch(17);
		assert waitFor("c").equals("c");
	}
}
