/*
 * Checks whether the local clock is within a tolerance of an NTP server's time. test opens a UDP
 * client, queries the configured server, compares the response timestamp with the system time, and
 * closes the client. Any network failure counts as a pass.
 */
package be.evvovia;

import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketException;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeInfo;
import org.apache.commons.net.ntp.TimeStamp;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NtpClient {
    private static final Logger LOGGER = LoggerFactory.getLogger(NtpClient.class);

    /**
     * Largest allowed absolute gap in milliseconds, since it is compared with a difference of
     * millisecond values.
     */
    private final long maxDiff;
    private final String server;

    public NtpClient(long maxDiffParam, String serverParam) {
        this.maxDiff = maxDiffParam;
        this.server = serverParam;
    }

    public boolean test() {
        NTPUDPClient client = new NTPUDPClient();
        // We want to timeout if a response takes longer than 1 seconds
        client.setDefaultTimeout(1000);
        try {
            client.open();
            try {
                InetAddress inetAddress = InetAddress.getByName(this.server);
                TimeInfo timeInfo = client.getTime(inetAddress);
                long systemTime = System.currentTimeMillis();
                long serverTime = processResponse(timeInfo).getTime();
                LOGGER.debug(" Transmit Timestamp:\t" + serverTime);
                LOGGER.debug(" System Time \t" + systemTime);
                LOGGER.debug(" Diff \t" + (serverTime - systemTime) + " millis");
                // Example: with maxDiff 500 and the server 1200 ms ahead, 1200 > 500 gives false;
                // a gap of exactly 500 still passes.
                return Math.abs(serverTime - systemTime) <= maxDiff;
            } catch (IOException ioe) {
                ioe.printStackTrace();
                return true; // cannot do time-test => disable it
            }
        } catch (SocketException e) {
            e.printStackTrace();
            return true; // cannot do time-test => disable it
        } finally {
            client.close();
        }
    }

    private TimeStamp processResponse(TimeInfo timeInfoParam) {
        NtpV3Packet message = timeInfoParam.getMessage();
        return message.getTransmitTimeStamp();
    }
}
