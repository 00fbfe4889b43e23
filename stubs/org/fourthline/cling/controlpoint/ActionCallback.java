// Stand-in for Cling's org.fourthline.cling.controlpoint.ActionCallback: runs one action as a SOAP
// request to the service's control URL and reports success or failure.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts a SOAP envelope built from the action name, service type and inputs to the control URL,
 * then reports success on HTTP 200, else failure.
 */
public abstract class ActionCallback implements Runnable {
    protected final ActionInvocation actionInvocation;

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    public ActionInvocation getActionInvocation() {
        return actionInvocation;
    }

    /**
     * An empty default here, unlike Cling, where success is abstract.
     */
    public void success(ActionInvocation invocation) {}

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);

    @Override
    public void run() {
        String type = actionInvocation.getService().getServiceTypeUrn();
        String name = actionInvocation.getActionName();
        StringBuilder args = new StringBuilder();
        for (Map.Entry<String, String> e : ((Map<String, String>) actionInvocation.getInput()).entrySet()) {
            args.append('<').append(e.getKey()).append('>').append(escape(e.getValue()))
                    .append("</").append(e.getKey()).append('>');
        }
        String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:" + name + " xmlns:u=\"" + type + "\">"
                + args + "</u:" + name + "></s:Body></s:Envelope>";
        try {
            HttpURLConnection c = (HttpURLConnection) actionInvocation.getService().getControlUrl().openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            c.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            c.setRequestProperty("SOAPACTION", "\"" + type + "#" + name + "\"");
            try (OutputStream out = c.getOutputStream()) {
                out.write(envelope.getBytes(StandardCharsets.UTF_8));
            }
            // The reply body is not read, so the invocation gets no output arguments, unlike
            // Cling.
            int code = c.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) success(actionInvocation);
            else failure(actionInvocation, new UpnpResponse(code, c.getResponseMessage()), name + " failed: HTTP " + code);
            c.disconnect();
        } catch (IOException e) {
            failure(actionInvocation, null, name + " failed: " + e.getMessage());
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
