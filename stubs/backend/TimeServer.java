// Stand-in for the network time host that TrueTime asks (unreachable here): an SNTP answerer on this machine.
package backend;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;

/**
 * Answers SNTP requests (RFC 4330) on a UDP port of 127.0.0.1 with this machine's clock, as a
 * stratum-1 server. Start: {@code new TimeServer().start(port)}; port 0 picks a free one. The app
 * is pointed at it by the system property {@code truetime.server} ("host:port"), which the
 * TrueTime stand-in reads.
 */
public final class TimeServer {
    private static final long NTP_TO_UNIX_SECONDS = 2_208_988_800L;

    private DatagramSocket socket;

    public TimeServer start(int port) throws IOException {
        socket = new DatagramSocket(new InetSocketAddress("127.0.0.1", port));
        Thread thread = new Thread(this::serve, "sntp-answerer");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    /** The value of the {@code truetime.server} setting that points the app here. */
    public String address() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    public void stop() {
        socket.close();
    }

    private void serve() {
        byte[] buffer = new byte[48];
        while (!socket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                socket.receive(request);
                long received = System.currentTimeMillis();
                if (request.getLength() < 48 || (buffer[0] & 0x07) != 3) continue;
                byte[] answer = new byte[48];
                // LI 0, the client's version, mode 4 (server); stratum 1; the client's poll; precision 2^-20
                answer[0] = (byte) ((buffer[0] & 0x38) | 4);
                answer[1] = 1;
                answer[2] = buffer[2];
                answer[3] = (byte) -20;
                System.arraycopy("LOCL".getBytes(), 0, answer, 12, 4);
                writeTimestamp(answer, 16, received);
                // originate = the client's transmit time, as it sent it
                System.arraycopy(buffer, 40, answer, 24, 8);
                writeTimestamp(answer, 32, received);
                writeTimestamp(answer, 40, System.currentTimeMillis());
                InetAddress client = request.getAddress();
                socket.send(new DatagramPacket(answer, answer.length, client, request.getPort()));
            } catch (SocketException closed) {
                return;
            } catch (IOException e) {
                System.out.println("SNTP answerer: " + e);
            }
        }
    }

    private static void writeTimestamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000 + NTP_TO_UNIX_SECONDS;
        long fraction = (time % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) (seconds & 0xff);
            seconds >>= 8;
            buffer[offset + 4 + i] = (byte) (fraction & 0xff);
            fraction >>= 8;
        }
    }
}
