/*
 * Runs the demo's main on a background thread, answers its dialogs through ok(), sends a loopback
 * datagram to the port named in the first dialog, and checks the second dialog's text.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class DatagramDemoTest
{
	@Test(timeout = 30000)
	public void receivesOneMessage() throws Exception
	{
		new Thread(() ->
		{
			try
			{
				DatagramDemo.main(null);
			}
			catch (Exception e)
			{
			}
		}).start();
		// The first dialog's message must end with the port number, which is parsed after its last
		// space.
		String ready = ok();
		// ISO-8859-1 gives one byte per character, so 101 bytes are sent, yet only the first 100
		// characters are expected back.
		String text = "\u00e9" + "a".repeat(100);
		byte[] data = text.getBytes("ISO-8859-1");
		new DatagramSocket().send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), Integer.parseInt(ready.substring(ready.lastIndexOf(' ') + 1))));
		String received = ok();
		assertEquals("[127.0.0.1]\n" + text.substring(0, 100), received.substring(received.indexOf('[')));
	}

	// Presses OK on the shown dialog and returns its message.
	static String ok() throws Exception
	{
		// Polls every 50 ms with no limit of its own; only the test timeout stops it.
		for (;;)
		{
			for (Window w : Window.getWindows())
			{
				if (w instanceof JDialog && w.isShowing())
				{
					JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					SwingUtilities.invokeAndWait(() -> pane.setValue(0));
					return (String) pane.getMessage();
				}
			}
			Thread.sleep(50);
		}
	}
}
