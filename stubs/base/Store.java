// Stand-in for the ad SDK's key-value store contract.
package base;

public interface Store {

    boolean save(String key, String value);

    Object load(String key);
}
