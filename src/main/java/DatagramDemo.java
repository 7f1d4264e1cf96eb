/*
 * Receives one UDP datagram on a system-chosen port and shows its sender and text in dialogs.
 */
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import javax.swing.JOptionPane;

// Datagram Demo
public class DatagramDemo 
{ 
	private static final int MAX_MESSAGE_SIZE = 100;

	public static void main(String[] args) throws Exception
	{
		// No port is given, so the system picks a free one.
		DatagramSocket socket = new DatagramSocket(); 
		byte[] inMessage = new byte[MAX_MESSAGE_SIZE]; 

		DatagramPacket incoming = new DatagramPacket(inMessage, inMessage.length); 
		JOptionPane.showMessageDialog(null, "Ready to receive a message at " + InetAddress.getLocalHost().getHostAddress() + " port " + socket.getLocalPort());
		// Blocks until a datagram arrives; bytes beyond 100 are discarded.
		socket.receive(incoming); 
		InetAddress clientHost = incoming.getAddress(); 
		// Only getLength bytes are decoded, each byte becoming one character.
		JOptionPane.showMessageDialog(null, "Received message from: " + clientHost.getHostName() + " [" + clientHost.getHostAddress() + "]\n" +
		                new String(inMessage,0,0,incoming.getLength()));
		socket.close();
	}
}
