// Part of the Cling stand-in (org.fourthline.cling.model.types): a "urn:schemas-upnp-org:<kind>:
// <type>:<version>" name; two are the same type whatever their version.
package org.fourthline.cling.model.types;

abstract class UDAType {
    private final String kind, type;
    private final int version;

    UDAType(String kind, String type, int version) {
        this.kind = kind;
        this.type = type;
        this.version = version;
    }

    public String getType() {
        return type;
    }

    /** The type part of a URN of this kind, or null. */
    static String parse(String kind, String urn) {
        String prefix = "urn:schemas-upnp-org:" + kind + ":";
        if (urn == null || !urn.startsWith(prefix)) return null;
        String rest = urn.substring(prefix.length());
        int colon = rest.indexOf(':');
        return colon < 0 ? rest : rest.substring(0, colon);
    }

    @Override
    public boolean equals(Object o) {
        // Version is ignored here; Cling's equals also compares namespace and version.
        return o != null && o.getClass() == getClass() && ((UDAType) o).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return "urn:schemas-upnp-org:" + kind + ":" + type + ":" + version;
    }
}
