/*
 * Drives the search screen opened from home's toolbar. Typing shows suggestions, and clicking one
 * fills resultAdapter and puts it on the same recyclerView. A result then opens its details page,
 * carrying its id. The second test calls loadSuggestions after the results show, as a late answer
 * would arrive, and checks that the results stay.
 */
package com.veltevia.ottandroidbuildvariant.search.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Search from home's toolbar: suggestions while typing, the results of the picked one, and its details page. */
@RunWith(NewProcessRunner.class)
public class SearchTest {

    @Test
    public void aSuggestionRunsTheSearchAndAResultOpensItsDetails() throws Exception {
        try (AppDriver app = AppDriver.home()) {
            app.click(R.id.ivSearchBtn);
            SearchActivity search = (SearchActivity) app.waitFor(SearchActivity.class);
            app.type(R.id.etSearch, "bunny");
            assertTrue(app.texts().toString(), app.shows("বিগ বাক বানি"));
            // The same recyclerView lists suggestions first; clicking one runs the search.
            app.clickItem(R.id.recyclerView, 0);
            assertTrue(app.until(() -> search.resultAdapter.getItemCount() == 1));
            // After the search, recyclerView's adapter must be resultAdapter itself.
            assertEquals(search.resultAdapter, app.<androidx.recyclerview.widget.RecyclerView>view(R.id.recyclerView).getAdapter());
            app.clickItem(R.id.recyclerView, 0);
            VideoDetailsActivity2 details = (VideoDetailsActivity2) app.waitFor(VideoDetailsActivity2.class);
            // The details page gets the content's id in the key_bongo_id extra.
            assertEquals("vsBunny01", details.getIntent().getStringExtra("key_bongo_id"));
        }
    }

    @Test
    public void aSuggestionAnsweredAfterTheSearchLeavesTheResults() throws Exception {
        try (AppDriver app = AppDriver.home()) {
            app.click(R.id.ivSearchBtn);
            SearchActivity search = (SearchActivity) app.waitFor(SearchActivity.class);
            app.type(R.id.etSearch, "bunny");
            app.clickItem(R.id.recyclerView, 0);
            assertTrue(app.until(() -> search.resultAdapter.getItemCount() == 1));
            // the suggestions asked for while typing answer only now
            search.suggestionPresenter.loadSuggestions("sintel");
            AppDriver.settle();
            assertEquals(1, search.resultAdapter.getItemCount());
            assertTrue(app.texts().toString(), app.shows("বিগ বাক বানি"));
            // The result count stays 1, the Bunny title still shows, and the other title is
            // absent.
            assertFalse(app.texts().toString(), app.texts().contains("সিনটেল"));
        }
    }
}
