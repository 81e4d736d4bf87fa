/*
 * Hands out one of eight fixed colours, picked at random on every call, so the same channel can
 * get a different colour each time; the table and the generator are shared by all instances.
 */
package prilavo.android.iptv;

import android.graphics.Color;

import java.util.Random;

/**
 * Picks the colour of a tile's circle. Every colour is dark enough for the white name drawn over
 * it.
 */
public class ColorDiagram {
    private static final int[] COLORS = {
            Color.parseColor("#C62828"), Color.parseColor("#6A1B9A"), Color.parseColor("#283593"),
            Color.parseColor("#00695C"), Color.parseColor("#2E7D32"), Color.parseColor("#E65100"),
            Color.parseColor("#4E342E"), Color.parseColor("#37474F")
    };
    private static final Random RANDOM = new Random();

    public int getColor() {
        return COLORS[RANDOM.nextInt(COLORS.length)];
    }
}
