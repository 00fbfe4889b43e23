// Stand-in for the ad SDK's video configuration contract.
package ad;

public interface VideoConfig {

    void setVideoAutoPlayType(int videoAutoPlayType);

    int getVideoAutoPlayType();

    void setVideoSoundEnable(boolean videoSoundEnable);

    boolean isVideoSoundEnable();

    boolean isDataFlowAutoStart();

    void setDataFlowAutoStart(boolean dataFlowAutoStart);

    void setNoCache();

    boolean isNoCache();
}
