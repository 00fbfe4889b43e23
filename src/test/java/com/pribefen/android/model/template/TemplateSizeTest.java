package com.pribefen.android.model.template;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TemplateSizeTest {

    @Test
    public void sizesScaleWithDensityAndTemplateScale() {
        TemplateSize small = new TemplateSize(2f, InterTemplateData.InteractiveSize.SMALL, false, 0.8f);
        assertEquals(64, small.iconSize);
        assertEquals(307, small.barWidth);
        assertEquals(12, small.titleSP);
        assertEquals(7, small.desSP);

        TemplateSize v3 = new TemplateSize(3f, null, true, 1f);
        assertEquals(192, v3.actionSize);
        assertEquals(12, v3.titleSP);
    }
}
