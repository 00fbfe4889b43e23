// Stand-in for the ad SDK's TL template style.
package styles;

public class TLStyle {
    public int fillColor;
    public int textColor;
    public int titleSize;
    public int desSize;
    public int spacing;
    public int gap;

    public int getFillColor() {
        return fillColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public int getDesSize() {
        return desSize;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getGap() {
        return gap;
    }
}
