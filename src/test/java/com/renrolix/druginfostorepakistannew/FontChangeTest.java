/*
 * Drives the font-size SeekBar on FontChange and checks that each progress step sets the heading
 * and paragraph sample texts to a matching pair of sizes.
 */
package com.renrolix.druginfostorepakistannew;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;

public class FontChangeTest extends AppTest {

    @Test
    public void seekBarStepsResizeSample() {
        FontChange screen = start(FontChange.class, new Intent(context, FontChange.class));
        SeekBar seekBar = screen.findViewById(R.id.seekbar_fontsize);
        TextView heading = screen.findViewById(R.id.heading);
        TextView paragraph = screen.findViewById(R.id.paragraphtext);
        // Rows are indexed by progress, heading size first: step 2 gives 18 and 16, and step 0
        // gives 14 and 12.
        float[][] sizes = {{14f, 12f}, {16f, 14f}, {18f, 16f}};
        for (int step : new int[]{2, 1, 0}) {
            seekBar.setProgress(step);
            assertEquals(sizes[step][0], heading.getTextSize(), 0.01f);
            assertEquals(sizes[step][1], paragraph.getTextSize(), 0.01f);
        }
    }
}
