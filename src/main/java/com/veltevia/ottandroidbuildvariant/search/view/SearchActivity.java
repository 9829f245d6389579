/*
 * One RecyclerView serves both steps: onQueryChanged puts the suggestion adapter in it and asks
 * SuggestionPresenterImpl, while search puts the result adapter in and asks ResultPresenterImpl.
 * Both presenters answer through the same showResults, so three fields route each answer:
 * showingResults marks the step, lastQuery holds the trimmed text of the last full search, and
 * searchAnswered, raised in hideProgress3, marks an answer as the search's. The suggestion-click
 * and voice paths call search before writing the text into the field, and onQueryChanged relies on
 * that order.
 */
package com.veltevia.ottandroidbuildvariant.search.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.waztv.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.ContentMapper;
import app.analytics.content.AnalyticsTracker;
import app.analytics.content.ContentData;
import app.search.result.ResultAdapter;
import app.search.result.ResultPresenterImpl;
import app.search.suggestion.ResultView;
import app.search.suggestion.SuggestionAdapter;
import app.search.suggestion.SuggestionPresenterImpl;
import app.search.suggestion.SuggestionView;
import app.session2.SessionState;
import app.subscription.ui2.SearchSource;
import app.ui.binding.SearchActivityBinding;
import app.watchlist2.ContentRemoteDataSource;

/**
 * Search with suggestions. Typing asks for title suggestions; picking one, or the keyboard's
 * search action, runs the full search and lists the results; a result opens its details screen.
 * Both presenters report to this screen, which shows their items in the list that matches the
 * current step.
 */
public final class SearchActivity extends BaseActivity implements SuggestionView, ResultView {

    /**
     * Request code for the speech recognizer; onActivityResult acts only on results that carry it.
     */
    public static final int REQUEST_VOICE_INPUT = 3021;

    public SearchActivityBinding binding;
    public SuggestionPresenterImpl suggestionPresenter;
    public ResultPresenterImpl resultPresenter;
    public final SuggestionAdapter suggestionAdapter = new SuggestionAdapter();
    public final ResultAdapter resultAdapter = new ResultAdapter();
    /** True once a full search ran, until the query is edited again. */
    public boolean showingResults;
    /**
     * Trimmed text of the last full search, null until one runs; onQueryChanged compares against
     * it and the no-match text shows it.
     */
    public String lastQuery;
    /** Set when the full search answers (its presenter hides the loading just before), until that answer is shown. */
    public boolean searchAnswered;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    public static void open(Context context) {
        launch(context);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = SearchActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.actionbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        ContentRemoteDataSource repository = new ContentRemoteDataSource();
        // Both presenters share one ContentRemoteDataSource and the app preferences, and both
        // report back to this activity.
        suggestionPresenter = new SuggestionPresenterImpl(this, repository, getAppPrefs());
        resultPresenter = new ResultPresenterImpl(this, repository, getAppPrefs());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts on suggestions; search and onQueryChanged swap the adapter as the step
        // changes.
        binding.recyclerView.setAdapter(suggestionAdapter);
        suggestionAdapter.setOnItemClickListener(item -> {
            // The search runs first, so the text change below does not ask for suggestions again.
            search(item.getTitle());
            binding.actionbar.searchInput.setText(item.getTitle());
        });
        resultAdapter.setOnItemClickListener(this::openResult);

        binding.actionbar.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onQueryChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.actionbar.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; other actions fall through to the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(v.getText().toString());
                return true;
            }
            return false;
        });
        binding.actionbar.clearButton.setOnClickListener(v -> binding.actionbar.searchInput.setText(""));
        binding.actionbar.micButton.setOnClickListener(v -> startVoiceInput());
        binding.actionbar.clearButton.setVisibility(View.GONE);
        binding.tvTitle.setVisibility(View.GONE);
        binding.actionbar.searchInput.requestFocus();
    }

    /**
     * While the query is being edited, the list shows suggestions for it. A blank query clears
     * the list.
     */
    public final void onQueryChanged(String query) {
        String trimmed = query.trim();
        // Uses the untrimmed text, so a field of only spaces still shows the clear button while
        // the list is cleared as blank.
        binding.actionbar.clearButton.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
        // Writing the searched text back into the field lands here with the same trimmed text
        // while results show, so nothing changes; after searching cat, even setText(" cat") is
        // skipped.
        if (trimmed.equals(lastQuery) && showingResults) {
            return;
        }
        // Any other edit leaves the results step, so a search answer still on its way is dropped
        // by showResults.
        showingResults = false;
        binding.tvTitle.setVisibility(View.GONE);
        binding.recyclerView.setAdapter(suggestionAdapter);
        if (trimmed.isEmpty()) {
            // Blank text asks the presenter for nothing; the list is emptied here instead.
            suggestionAdapter.replaceItems(Collections.emptyList());
            return;
        }
        suggestionPresenter.loadSuggestions(trimmed);
    }

    public final void search(String query) {
        // Null and blank queries do nothing, so the screen stays on its current step.
        String trimmed = query == null ? "" : query.trim();
        if (trimmed.isEmpty()) {
            return;
        }
        hideKeyboard();
        // Both fields are set before the presenter call, so the setText that follows in the click
        // and voice paths already sees them.
        lastQuery = trimmed;
        showingResults = true;
        // Old results are cleared before the adapter swap, so the previous search's items do not
        // show while the new one loads.
        resultAdapter.replaceItems(Collections.emptyList());
        binding.recyclerView.setAdapter(resultAdapter);
        binding.tvTitle.setVisibility(View.GONE);
        AnalyticsTracker.INSTANCE.trackSearch(trimmed);
        resultPresenter.search(trimmed);
    }

    public final void openResult(ContentsItem item) {
        // The item is mapped and stored as the session's selected content before navigation, and
        // the same mapped data goes to analytics with the search source.
        ContentData contentData = ContentMapper.toContentItem(item);
        SessionState.setCurrentSelectedContent(contentData);
        AnalyticsTracker.INSTANCE.trackSearchSelectContent(contentData, SearchSource.search.name());
        navigateToContent(item.getBongoId(), item.isPremium(), item.isTvod(), SearchSource.search.name());
    }

    public final void startVoiceInput() {
        // Free-form model; when no app handles the recognition intent, the
        // ActivityNotFoundException becomes the generic error toast.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            startActivityForResult(intent, REQUEST_VOICE_INPUT);
        } catch (ActivityNotFoundException e) {
            showToast2(getString(R.string.some_error));
        }
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.actionbar.searchInput.getWindowToken(), 0);
        }
    }

    /**
     * Raising the flag here marks the next showResults call as the full search's answer; that call
     * clears it again.
     */
    @Override
    public void hideProgress3() {
        super.hideProgress3();
        searchAnswered = true;
    }

    /**
     * Both presenters report here: the search's items go to the result list after a full search
     * and the suggestions to the suggestion list otherwise; an answer for the step the screen has
     * left is dropped. An empty result list shows the no-match text.
     */
    @Override
    public void showResults(List<? extends ContentsItem> items) {
        // A null list counts as empty, so a null search answer still shows the no-match text.
        List<? extends ContentsItem> list = items == null ? new ArrayList<ContentsItem>() : items;
        boolean fromSearch = searchAnswered;
        searchAnswered = false;
        // An answer is kept only when its source matches the step: while results show, a
        // suggestion answer (flag false) is dropped; after the query was edited, a late search
        // answer (flag true) is dropped. The flag is cleared first so it never carries to the next
        // answer.
        if (fromSearch != showingResults) {
            return;
        }
        if (showingResults) {
            resultAdapter.replaceItems(list);
            if (list.isEmpty()) {
                // The no-match text is formatted with lastQuery, the trimmed text of the search
                // that produced this empty answer.
                binding.tvTitle.setText(getString(R.string.sorry_we_can_t_find_any_matches_for__please_try__, lastQuery));
                binding.tvTitle.setVisibility(View.VISIBLE);
            } else {
                binding.tvTitle.setVisibility(View.GONE);
            }
        } else {
            suggestionAdapter.replaceItems(list);
        }
    }

    @Override
    public void showError(String message) {
        // Clearing the flag keeps a failed search from marking the next suggestion answer as the
        // search's.
        searchAnswered = false;
        showToast2(message != null ? message : getString(R.string.some_error));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful answer with data to this screen's voice request is used; cancelling
        // leaves the screen unchanged.
        if (requestCode == REQUEST_VOICE_INPUT && resultCode == RESULT_OK && data != null) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && !matches.isEmpty()) {
                // Only the first match is used; it is searched before being written to the field,
                // so onQueryChanged keeps the results.
                search(matches.get(0));
                binding.actionbar.searchInput.setText(matches.get(0));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        suggestionPresenter.onDestroy();
        resultPresenter.onDestroy();
        super.onDestroy();
    }
}
