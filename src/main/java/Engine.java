/**
 * Callbacks that record whether the last direct code was 19, print a queued code as a char, and
 * flush standard output.
 */
public class Engine
{
	// true while output is stopped by XOFF
	static boolean blocked = false;

	public static void handleDirect (int ch)
	{
		blocked = ch == 19;
	}

	public static void processQueued (int ch)
	{
		System.out.print((char) ch);
	}

	public static void finishQueued (int ch)
	{
		System.out.flush();
	}

	public static void handleBlocked ()
	{
		System.out.flush();
	}
}
