/*
 * Lets the user pick a text size with a three-step seek bar and previews it on a sample heading
 * and paragraph. The listener maps progress 0, 1 and 2 to fixed sizes, and this code does not
 * store the chosen size.
 */
package com.renrolix.druginfostorepakistannew;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class FontChange extends AppCompatActivity {
    SeekBar seekBar;
    TextView sampleheading,sampleparagraph,brandinfofirsttabavailableforms,
            brandinfofirsttabingredients, brandinfofirsttabpricepacking;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_change);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Font Size Change");
        setSupportActionBar(toolbar);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and never added to this screen, so the three brand-tab TextViews
        // taken from it are not on display here.
        View view = layoutInflater.inflate(R.layout.brandinfo_firsttab,null);
        seekBar = findViewById(R.id.seekbar_fontsize);
        sampleheading = findViewById(R.id.heading);
        sampleparagraph = findViewById(R.id.paragraphtext);
        brandinfofirsttabavailableforms = view.findViewById(R.id.availableformstv);
        brandinfofirsttabingredients = view.findViewById(R.id.firsttv);
        brandinfofirsttabpricepacking = view.findViewById(R.id.secondtv);


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress picks a size pair in sp: 0 gives heading 14 and paragraph 12, 1 gives
                // 16 and 14, and 2 gives 18 and 16. Any other value changes nothing.
                if (i == 0){
                    sampleheading.setTextSize(14f);
                    sampleparagraph.setTextSize(12f);
                }
                else if (i == 1){
                    sampleheading.setTextSize(16f);
                    sampleparagraph.setTextSize(14f);
                    // Only the middle step also resizes the views from the inflated brand-tab
                    // layout.
                    brandinfofirsttabavailableforms.setTextSize(14f);
                    brandinfofirsttabingredients.setTextSize(18f);
                    brandinfofirsttabpricepacking.setTextSize(16f);
                }
                else if (i == 2){
                    sampleheading.setTextSize(18f);
                    sampleparagraph.setTextSize(16f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

}
