package com.eldatia.teacher.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's network address, sent with payments as "ip".
 */
public class NetworkUtils {

    /**
     * The first IPv4 address that is not loopback, else "127.0.0.1".
     */
    public static String getIpAddressString() {
        try {
            // The first match in the platform's interface order wins. IPv6 and loopback addresses
            // are skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces()))
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses()))
                    if (address instanceof Inet4Address && !address.isLoopbackAddress())
                        return address.getHostAddress();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // This is returned both when nothing matches and after a SocketException.
        return "127.0.0.1";
    }
}
