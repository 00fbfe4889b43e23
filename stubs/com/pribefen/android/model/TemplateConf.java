// Stand-in for the ad SDK's template configuration model (fields the template data reads).
package com.pribefen.android.model;

public class TemplateConf {
    public String desc;
    public int iconCount;
    public long duration;
    public int closeSize;
    public int showBar;
}
