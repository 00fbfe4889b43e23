// Stand-in for the ad SDK's ad controller contract (reports and the ad page).
package ad;

import android.app.FragmentManager;

public interface AdController {

    void reportShow(boolean cached, int position);

    void reportClick();

    void reportClose(int position);

    void reportEvent(String category, String extra);

    void show(FragmentManager fragmentManager, String tag);
}
