// Stand-in for Cling's org.fourthline.cling.model.types.UDAServiceType, e.g. AVTransport.
package org.fourthline.cling.model.types;

public class UDAServiceType extends UDAType {
    public UDAServiceType(String type) {
        super("service", type, 1);
    }

    /** The service type a description names, or null if it is not a schemas-upnp-org one. */
    public static UDAServiceType valueOf(String urn) {
        // Cling throws InvalidValueException instead of null, and keeps the URN's version rather
        // than 1.
        String type = parse("service", urn);
        return type == null ? null : new UDAServiceType(type);
    }
}
