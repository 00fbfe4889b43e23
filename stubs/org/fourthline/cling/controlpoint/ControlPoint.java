// Stand-in for Cling's org.fourthline.cling.controlpoint.ControlPoint: searches the local network
// for media renderers over SSDP, reads each one's description into the registry, and runs actions.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.registry.Registry;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs action callbacks and searches on one cached thread pool, turning each answering renderer's
 * description into a RemoteDevice in the registry.
 */
public class ControlPoint {
    private static final Pattern SERVICE = Pattern.compile("<service>(.*?)</service>", Pattern.DOTALL);
    private final Registry registry;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public ControlPoint(Registry registry) {
        this.registry = registry;
    }

    public void execute(ActionCallback callback) {
        executor.execute(callback);
    }

    /** Sends an SSDP M-SEARCH for media renderers and adds those answering within 3 s. */
    public void search() {
        // Only MediaRenderer devices are sought, for a 3 s window, unlike Cling, whose search()
        // with no argument searches for all devices.
        executor.execute(() -> {
            String search = "M-SEARCH * HTTP/1.1\r\nHOST: 239.255.255.250:1900\r\nMAN: \"ssdp:discover\"\r\nMX: 2\r\n"
                    + "ST: " + new UDADeviceType("MediaRenderer") + "\r\n\r\n";
            try (DatagramSocket socket = new DatagramSocket()) {
                socket.setSoTimeout(500);
                byte[] out = search.getBytes(StandardCharsets.US_ASCII);
                socket.send(new DatagramPacket(out, out.length, InetAddress.getByName("239.255.255.250"), 1900));
                byte[] buf = new byte[2048];
                for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
                    DatagramPacket reply = new DatagramPacket(buf, buf.length);
                    try {
                        socket.receive(reply);
                    } catch (SocketTimeoutException e) {
                        continue;
                    }
                    String location = tag(new String(buf, 0, reply.getLength(), StandardCharsets.ISO_8859_1),
                            "(?im)^LOCATION:\\s*(\\S+)");
                    if (location != null) describe(location);
                }
            } catch (IOException ignored) {
                // no network: nothing found
            }
        });
    }

    private void describe(String location) {
        try (InputStream in = new URL(location).openStream()) {
            String xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            UDADeviceType type = UDADeviceType.valueOf(tag(xml, "<deviceType>(.*?)</deviceType>"));
            String udn = tag(xml, "<UDN>(.*?)</UDN>");
            if (type == null || udn == null) return;
            List<Service> services = new ArrayList<>();
            for (Matcher m = SERVICE.matcher(xml); m.find(); ) {
                String serviceType = tag(m.group(1), "<serviceType>(.*?)</serviceType>");
                String control = tag(m.group(1), "<controlURL>(.*?)</controlURL>");
                if (serviceType != null && control != null) services.add(new Service(serviceType, new URL(new URL(location), control)));
            }
            registry.addDevice(new RemoteDevice(udn, type, tag(xml, "<friendlyName>(.*?)</friendlyName>"), services));
        } catch (IOException ignored) {
            // an unreadable description: the device is left out
        }
    }

    private static String tag(String text, String regex) {
        Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(text);
        return m.find() ? m.group(1).trim() : null;
    }
}
