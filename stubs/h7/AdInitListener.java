// Stand-in for the web (H5) ad SDK's init callback (outside code, obfuscated package name kept as the app imports it).
package h7;

public interface AdInitListener {
    void initError(String error);

    void initSuccess();
}
