// Stand-in for the ad SDK, which no registry here serves: an empty banner frame that shows no ad,
// so that, like a banner whose ad never loads, it takes no room from the screen's content.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
