/*
 * Drives the app from home through the drawer into help and support, then checks the list row by
 * row against one array of expected pairs. For each row it compares the label and then the data of
 * the intent its click starts. The row count, the row order and each target must all match that
 * array.
 */
package com.veltevia.ottandroidbuildvariant.ui.helpandsupport;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Help and support, opened from home's drawer: each item opens its own page. */
@RunWith(NewProcessRunner.class)
public class HelpAndSupportTest {

    @Test
    public void eachItemOpensItsOwnTarget() throws Exception {
        try (AppDriver app = AppDriver.home()) {
            app.openDrawer();
            app.click(R.id.tvHelp);
            app.waitFor(HelpAndSupportActivity.class);
            RecyclerView items = app.view(R.id.rvHelpAndSupport);
            // Each entry pairs a row's label, read from the app's resources so it follows the
            // current language, with the exact data string that row's click must open. Index i
            // must be the list's i-th row.
            String[][] targets = {
                    {app.activity.getString(R.string.text_login_terms_of_use), "https://www.streamhub.example/terms"},
                    {app.activity.getString(R.string.frequently_asked_questions), "https://www.streamhub.example/service-faq"},
                    {app.activity.getString(R.string.privacy_policy), "https://www.streamhub.example/disclaimer"},
                    {app.activity.getString(R.string.send_feedback), "mailto:support%40tvportal.example"},
                    {app.activity.getString(R.string.contact_us), "https://stage.streamhub.example/contact"}};
            // The child count must equal the number of expected pairs, so getChildAt(i) below
            // finds every row attached and no extra row goes unchecked.
            assertEquals(targets.length, items.getChildCount());
            for (int i = 0; i < targets.length; i++) {
                assertEquals(targets[i][0], ((TextView) items.getChildAt(i).findViewById(R.id.tvOptionName)).getText().toString());
                Intent opened = app.clickForIntent(items.getChildAt(i));
                // A row may wrap its target in a chooser. The real intent then sits in the
                // chooser's EXTRA_INTENT, so it is unwrapped before its data string is compared.
                if (Intent.ACTION_CHOOSER.equals(opened.getAction())) {
                    opened = opened.getParcelableExtra(Intent.EXTRA_INTENT);
                }
                assertEquals(targets[i][1], opened.getDataString());
            }
        }
    }
}
