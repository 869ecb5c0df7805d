// Stand-in for instacart's TrueTime (not served): one SNTP query gives the offset between network and device clock;
// the setting truetime.server points it at an SNTP server on this machine.
package com.instacart.library.truetime;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

public class TrueTime {
    private static final int NTP_PORT = 123;
    /**
     * The setting (a system property, "host:port") that points this stand-in at an SNTP server
     * on this machine in place of the host the app names, which can't be reached here.
     */
    public static final String SERVER_SETTING = "truetime.server";
    private static final int TIMEOUT_MS = 30_000;
    // Seconds from 1900-01-01 (NTP epoch) to 1970-01-01.
    private static final long NTP_TO_UNIX_SECONDS = 2_208_988_800L;

    // Network time in ms at the moment the device's elapsed-realtime clock read bootTimeAtSync.
    private static volatile long networkTimeAtSync;
    private static volatile long bootTimeAtSync;
    private static volatile boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static Date now() {
        if (!initialized) {
            throw new IllegalStateException("TrueTime has no network time yet");
        }
        return new Date(networkTimeAtSync + (SystemClock.elapsedRealtime() - bootTimeAtSync));
    }

    /** Asks the NTP host (or the one the setting names) once and keeps the result; returns the network time. */
    protected Date requestTime(String ntpHost) throws IOException {
        String server = System.getProperty(SERVER_SETTING, "");
        int colon = server.lastIndexOf(':');
        int port = colon < 0 ? NTP_PORT : Integer.parseInt(server.substring(colon + 1));
        if (!server.isEmpty()) {
            ntpHost = colon < 0 ? server : server.substring(0, colon);
        }
        byte[] buffer = new byte[48];
        // LI = 0, version 3, mode 3 (client)
        buffer[0] = 0x1B;
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            InetAddress address = InetAddress.getByName(ntpHost);
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, 40, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, address, port));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            long responseTime = requestTime + (responseTicks - requestTicks);

            long originateTime = readTimestamp(buffer, 24);
            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40);
            if ((buffer[1] & 0xff) == 0 || transmitTime == 0) {
                throw new IOException("Invalid NTP response from " + ntpHost);
            }
            long offset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            networkTimeAtSync = responseTime + offset;
            bootTimeAtSync = responseTicks;
            initialized = true;
        }
        return now();
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        return (seconds - NTP_TO_UNIX_SECONDS) * 1000 + (fraction * 1000L) / 0x100000000L;
    }

    private static long read32(byte[] buffer, int offset) {
        return ((long) (buffer[offset] & 0xff) << 24) | ((buffer[offset + 1] & 0xff) << 16)
                | ((buffer[offset + 2] & 0xff) << 8) | (buffer[offset + 3] & 0xff);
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
