// Stand-in for Cling's org.fourthline.cling.model.types.UDADeviceType, e.g. MediaRenderer.
package org.fourthline.cling.model.types;

public class UDADeviceType extends UDAType {
    public UDADeviceType(String type) {
        super("device", type, 1);
    }

    /** The device type a description names, or null if it is not a schemas-upnp-org one. */
    public static UDADeviceType valueOf(String urn) {
        // Cling throws InvalidValueException instead of null, and keeps the URN's version rather
        // than 1.
        String type = parse("device", urn);
        return type == null ? null : new UDADeviceType(type);
    }
}
