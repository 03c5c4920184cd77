/*
 * Robolectric tests that check the app's packaged resources against their generated ids, using one
 * Application from the runtime environment. They confirm that each R field resolves back to its
 * own name and that the manifest points at the expected label, icon, banner and theme. They also
 * inflate two layouts and compare their texts, ids and sizes.
 */
package com.Wellalin.Townsgard;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Application app = RuntimeEnvironment.getApplication();

    View inflate(int layout) {
        // A null root returns the layout's own top view unattached, so its id can be checked
        // directly.
        return LayoutInflater.from(app).inflate(layout, null);
    }

    String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void everyResourceHasItsNumberInR() throws Exception {
        // Dots become underscores so that a resource name such as
        // com.Wellalin.Townsgard:style/UnityThemeSelector matches the string built from the R
        // class and field names.
        for (Class<?> type : R.class.getClasses())
            for (Field f : type.getFields())
                assertEquals("com_Wellalin_Townsgard:" + type.getSimpleName() + "/" + f.getName(),
                        app.getResources().getResourceName(f.getInt(null)).replace('.', '_'));
    }

    @Test
    public void appStartsWithItsLabelIconBannerAndTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void progressDialogShowsItsMessageAtItsSize() {
        View body = inflate(R.layout.progress_dialog);
        TextView message = body.findViewById(R.id.message);
        assertEquals(R.id.body, body.getId());
        assertEquals("Waiting\u2026", message.getText().toString());
        // A delta of 0 means the text size must equal the dimension exactly.
        assertEquals(app.getResources().getDimension(R.dimen.page_loading_textview_textsize), message.getTextSize(), 0);
        assertEquals("Payment cancelled.", app.getString(R.string.IDS_SAPPS_POP_PAYMENT_CANCELLED));
    }

    @Test
    public void videoScreenHoldsItsViewsAndTexts() {
        View video = inflate(R.layout.unityads_view_video_play);
        // The X is looked up inside the audio toggle view, so it must sit in that subtree.
        assertEquals("\u00d7", text(video.findViewById(R.id.unityAdsAudioToggleView), R.id.unityAdsMuteButtonSpeakerX));
        assertEquals("Buffering\u2026", text(video, R.id.unityAdsVideoBufferingText));
        assertEquals("Video ends in", text(video, R.id.unityAdsVideoTimeLeftPrefix));
        assertEquals("30", text(video, R.id.unityAdsVideoTimeLeftText));
        assertEquals("seconds", text(video, R.id.unityAdsVideoTimeLeftSuffix));
        assertEquals(R.id.unityAdsVideoView, video.findViewById(R.id.unityAdsVideoView).getId());
    }
}
