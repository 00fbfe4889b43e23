// Stand-in for the OAID getter library's callback (outside code, obfuscated name kept as the app imports it).
package r3;

public interface d {
    void onOAIDGetComplete(String id);

    void onOAIDGetError(Exception exception);
}
