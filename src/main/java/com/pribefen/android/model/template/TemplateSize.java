/*
 * Computes pixel and text-size values for laying out an interactive template from screen density,
 * a size tier and a scale factor. The constructor stores the scale first, then fills the fields
 * through one of two apply methods: a single fixed set for the V3 video template, or one of three
 * sets chosen by the interactive size. Each dimension is a dp value converted with the given
 * density, multiplied by the scale and truncated to int. SP fields are a plain number times the
 * scale, with no density applied. Callers read the public fields directly after construction.
 */
package com.pribefen.android.model.template;

import utils.DensityUtils;

public class TemplateSize {

    public int iconSize;
    public int logoSize;
    public int iconTopMargin;

    public int titleTopMargin;
    /**
     * Text sizes are only multiplied by templateScale and never passed through density, so they
     * stay in SP units rather than pixels.
     */
    public int titleSP;

    public int desTopMargin;
    public int desSP;

    public int barWidth;
    public int barHeight;
    public int barBottom;
    public int barTopMargin;

    public int actionSize;
    public int actionTitleSP;
    public int actionDesSP;

    public int actionSlideWidth;
    public int actionSlideHeight;

    /**
     * reservedSize is not assigned by either apply method, so it keeps its default 0 unless set
     * from outside.
     */
    public int reservedSize;
    public int borderWidth;

    // 模板未给出时为0: 无边距, 关闭区域按内容自适应
    public int animatorBottomMargin;
    public int actionLottieTopMargin;
    public int closeOverAreaHeight;
    public int titleBottomMargin;

    /**
     * Multiplier for every computed field. Both apply methods read it, so a value of 0 turns every
     * size they set into 0.
     */
    public float templateScale;

    public TemplateSize(
            float density,
            InterTemplateData.InteractiveSize size,
            boolean isV3VideoTemplate,
            float templateScale) {
        // This must run before either apply call. Otherwise they would read the default 0 and
        // produce all-zero sizes.
        this.templateScale = templateScale;
        // On the V3 path the size argument is ignored.
        if (isV3VideoTemplate) {
            applyV3Sizes(density);
        } else {
            applyInteractiveSizes(density, size);
        }
   }

   /**
    * Overwrites the layout fields with the V3 video set, using whatever templateScale currently
    * holds. It can be called again to recompute for another density. reservedSize and the four
    * margins declared after borderWidth are left as they are.
    */
   public final void applyV3Sizes(float density) {
       iconSize = (int) ((DensityUtils.dp2pxWithDensity(density, 26) * templateScale));
       logoSize = (int) ((DensityUtils.dp2pxWithDensity(density, 27) * templateScale));
       iconTopMargin = (int) ((DensityUtils.dp2pxWithDensity(density, 16) * templateScale));
       titleTopMargin = (int) ((DensityUtils.dp2pxWithDensity(density, 3) * templateScale));
       desTopMargin = (int) ((DensityUtils.dp2pxWithDensity(density, 2) * templateScale));
       // The int cast truncates toward zero. With templateScale 1.5, titleSP is (int) 18.0 = 18
       // and desSP below is (int) 10.5 = 10.
       titleSP = (int) (12 * templateScale);
       desSP = (int) (7 * templateScale);
       barWidth = (int) (DensityUtils.dp2pxWithDensity(density, 171) * templateScale);
       barHeight = (int) (DensityUtils.dp2pxWithDensity(density, 38) * templateScale);
       // Fractional dp inputs such as 21.5F reach the conversion as float. The only rounding
       // visible here is the final int cast after scaling.
       barBottom = (int) (DensityUtils.dp2pxWithDensity(density, 21.5F) * templateScale);
       barTopMargin = (int) (DensityUtils.dp2pxWithDensity(density, 12) * templateScale);
       actionSize = (int) (DensityUtils.dp2pxWithDensity(density, 64) * templateScale);
       actionTitleSP = (int) (10 * templateScale);
       actionDesSP = (int) (7 * templateScale);
       actionSlideWidth = (int) (DensityUtils.dp2pxWithDensity(density, 32) * templateScale);
       actionSlideHeight = (int) (DensityUtils.dp2pxWithDensity(density, 31) * templateScale);
       borderWidth = (int) (DensityUtils.dp2pxWithDensity(density, 0.1F) * templateScale);
   }

   /**
    * Chooses one of three size sets by comparing size with ==. A null size does not throw; it
    * falls through to the final else branch and gets the middle set, as does any tier other than
    * SMALL and BIG.
    */
   public final void applyInteractiveSizes(float density, InterTemplateData.InteractiveSize size) {
       // iconSize is 40dp for every tier, so it is set once before the branch.
       iconSize = (int) ((DensityUtils.dp2pxWithDensity(density, 40) * templateScale));
       if (size == InterTemplateData.InteractiveSize.SMALL) {
           logoSize = (int) ((DensityUtils.dp2pxWithDensity(density, 34) * templateScale));
           iconTopMargin = (int) ((DensityUtils.dp2pxWithDensity(density, 20) * templateScale));
           titleTopMargin = (int) ((DensityUtils.dp2pxWithDensity(density, 3.8F) * templateScale));
           desTopMargin = (int) ((DensityUtils.dp2pxWithDensity(density, 1) * templateScale));
           titleSP = (int) (15 * templateScale);
           desSP = (int) (9 * templateScale);
           barWidth = (int) (DensityUtils.dp2pxWithDensity(density, 192) * templateScale);
           barHeight = (int) (DensityUtils.dp2pxWithDensity(density, 42.6F) * templateScale);
           barBottom = (int) (DensityUtils.dp2pxWithDensity(density, 25) * templateScale);
           barTopMargin = (int) (DensityUtils.dp2pxWithDensity(density, 4.8F) * templateScale);
           actionSize = (int) (DensityUtils.dp2pxWithDensity(density, 80) * templateScale);
           actionTitleSP = (int) (12 * templateScale);
           actionDesSP = (int) (9 * templateScale);
           actionSlideWidth = (int) (DensityUtils.dp2pxWithDensity(density, 40) * templateScale);
           actionSlideHeight = (int) (DensityUtils.dp2pxWithDensity(density, 36) * templateScale);
           borderWidth = (int) (DensityUtils.dp2pxWithDensity(density, 1) * templateScale);
       } else if (size == InterTemplateData.InteractiveSize.BIG) {
           logoSize = (int) ((DensityUtils.dp2pxWithDensity(density, 50) * templateScale));
           iconTopMargin = (int) ((DensityUtils.dp2pxWithDensity(density, 30) * templateScale));
           titleTopMargin = (int) ((DensityUtils.dp2pxWithDensity(density, 5) * templateScale));
           desTopMargin = (int) ((DensityUtils.dp2pxWithDensity(density, 7) * templateScale));
           titleSP = (int) (18 * templateScale);
           desSP = (int) (12 * templateScale);
           barWidth = (int) (DensityUtils.dp2pxWithDensity(density, 288) * templateScale);
           barHeight = (int) (DensityUtils.dp2pxWithDensity(density, 64) * templateScale);
           barBottom = (int) (DensityUtils.dp2pxWithDensity(density, 37) * templateScale);
           barTopMargin = (int) (DensityUtils.dp2pxWithDensity(density, 7.2F) * templateScale);
           actionSize = (int) (DensityUtils.dp2pxWithDensity(density, 120) * templateScale);
           actionTitleSP = (int) (16 * templateScale);
           actionDesSP = (int) (13 * templateScale);
           actionSlideWidth = (int) (DensityUtils.dp2pxWithDensity(density, 60) * templateScale);
           actionSlideHeight = (int) (DensityUtils.dp2pxWithDensity(density, 55) * templateScale);
           borderWidth = (int) (DensityUtils.dp2pxWithDensity(density, 3) * templateScale);
       } else {
           logoSize = (int) ((DensityUtils.dp2pxWithDensity(density, 42.5F) * templateScale));
           iconTopMargin = (int) ((DensityUtils.dp2pxWithDensity(density, 25) * templateScale));
           titleTopMargin = (int) ((DensityUtils.dp2pxWithDensity(density, 4.8F) * templateScale));
           desTopMargin = (int) ((DensityUtils.dp2pxWithDensity(density, 3.5F) * templateScale));
           titleSP = (int) (16 * templateScale);
           desSP = (int) (10 * templateScale);
           barWidth = (int) (DensityUtils.dp2pxWithDensity(density, 240) * templateScale);
           barHeight = (int) (DensityUtils.dp2pxWithDensity(density, 53) * templateScale);
           barBottom = (int) (DensityUtils.dp2pxWithDensity(density, 31) * templateScale);
           barTopMargin = (int) (DensityUtils.dp2pxWithDensity(density, 6) * templateScale);
           actionSize = (int) (DensityUtils.dp2pxWithDensity(density, 100) * templateScale);
           actionTitleSP = (int) (14 * templateScale);
           actionDesSP = (int) (11 * templateScale);
           actionSlideWidth = (int) (DensityUtils.dp2pxWithDensity(density, 50) * templateScale);
           actionSlideHeight = (int) (DensityUtils.dp2pxWithDensity(density, 45) * templateScale);
           borderWidth = (int) (DensityUtils.dp2pxWithDensity(density, 2) * templateScale);
       }
   }

    /**
     * Prints a subset of the fields under the label TemplateV3Size, whichever path built the
     * object. iconSize, barTopMargin, borderWidth, reservedSize and the four trailing margins are
     * not included, so log output does not show them.
     */
    @Override
    public String toString() {
        return "TemplateV3Size{" +
                "logoSize=" + logoSize +
                ", titleSP=" + titleSP +
                ", iconTopMargin=" + iconTopMargin +
                ", titleTopMargin=" + titleTopMargin +
                ", desTopMargin=" + desTopMargin +
                ", desSP=" + desSP +
                ", actionSize=" + actionSize +
                ", actionTitleSP=" + actionTitleSP +
                ", actionDesSP=" + actionDesSP +
                ", barWidth=" + barWidth +
                ", barHeight=" + barHeight +
                ", barBottom=" + barBottom +
                ", actionSlideWidth=" + actionSlideWidth +
                ", actionSlideHeight=" + actionSlideHeight +
                ", templateScale=" + templateScale +
                '}';
    }
}
