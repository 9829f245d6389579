/* Stand-in for the country code picker (com.sam43 fork of hbb20 CountryCodePicker, JitPack only), which no
 * registry here serves. Only what the app calls. A small working view: a TextView showing the selected
 * country's dial code. The countries come from java.util.Locale and their dial codes from libphonenumber.
 * A click (or launchCountrySelectionDialog) opens a searchable list of countries to choose from. */
package com.sam43.country_code_picker_library;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Shows and lets the user choose a country dial code. */
public class CountryCodePicker extends TextView {

    private static List<Country> countries;

    private Country selected;
    private Country defaultCountry;
    private Integer contentColor;
    private Integer dialogBackgroundColor;
    private Integer fastScrollerHandleColor;
    private Integer searchBoxBackgroundColor;
    private Integer tileItemBackgroundColor;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Country initial = find(Locale.getDefault().getCountry());
        select(initial != null ? initial : countries().get(0));
        setOnClickListener(v -> launchCountrySelectionDialog());
    }

    /** The selected country's dial code without "+", e.g. "880". */
    public String getSelectedCountryCode() {
        return String.valueOf(selected.dialCode);
    }

    /** The selected country's ISO 3166 code, e.g. "BD". */
    public String getSelectedCountryNameCode() {
        return selected.nameCode;
    }

    /**
     * Selects the country with this ISO 3166 code; an unknown code selects the default country if
     * one was set, and otherwise leaves the selection as it is.
     */
    public void setCountryForNameCode(String nameCode) {
        Country country = find(nameCode);
        if (country != null) {
            select(country);
        } else if (defaultCountry != null) {
            select(defaultCountry);
        }
    }

    /** Sets the country taken when a code given later is unknown; an unknown code here is ignored. */
    public void setDefaultCountryUsingNameCode(String nameCode) {
        Country country = find(nameCode);
        if (country != null) {
            defaultCountry = country;
        }
    }

    /** Text color of the picker and of the countries in the list. */
    public void setContentColor(int color) {
        contentColor = color;
        setTextColor(color);
    }

    public void setDialogBackgroundColor(int color) {
        dialogBackgroundColor = color;
    }

    /** Color of the list's scroll bar thumb (Android 10 and later). */
    public void setFastScrollerHandleColor(int color) {
        fastScrollerHandleColor = color;
    }

    public void setModalSearchBoxBackgroundColor(int color) {
        searchBoxBackgroundColor = color;
    }

    public void setTileItemBackgroundColor(int color) {
        tileItemBackgroundColor = color;
    }

    /** Opens a dialog with a search box and the list of countries; choosing one selects it. */
    public void launchCountrySelectionDialog() {
        Context context = getContext();
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, 0);

        EditText search = new EditText(context);
        search.setSingleLine(true);
        search.setHint(android.R.string.search_go);
        if (searchBoxBackgroundColor != null) {
            search.setBackgroundColor(searchBoxBackgroundColor);
        }
        if (contentColor != null) {
            search.setTextColor(contentColor);
        }
        content.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ArrayAdapter<Country> adapter = new ArrayAdapter<Country>(context, android.R.layout.simple_list_item_1, new ArrayList<>(countries())) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                if (tileItemBackgroundColor != null) {
                    row.setBackgroundColor(tileItemBackgroundColor);
                }
                if (contentColor != null && row instanceof TextView) {
                    ((TextView) row).setTextColor(contentColor);
                }
                return row;
            }
        };
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setFastScrollEnabled(true);
        if (fastScrollerHandleColor != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            list.setVerticalScrollbarThumbDrawable(new ColorDrawable(fastScrollerHandleColor));
        }
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        list.setOnItemClickListener((parent, view, position, id) -> {
            Country country = adapter.getItem(position);
            if (country != null) {
                select(country);
            }
            dialog.dismiss();
        });
        if (dialogBackgroundColor != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(dialogBackgroundColor));
        }
        dialog.show();
    }

    private void select(Country country) {
        selected = country;
        setText("+" + country.dialCode);
    }

    private static Country find(String nameCode) {
        if (nameCode == null) {
            return null;
        }
        for (Country country : countries()) {
            if (country.nameCode.equalsIgnoreCase(nameCode.trim())) {
                return country;
            }
        }
        return null;
    }

    /** Every country Locale knows that has a dial code, sorted by name in the current language. */
    private static synchronized List<Country> countries() {
        if (countries == null) {
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            List<Country> list = new ArrayList<>();
            for (String nameCode : Locale.getISOCountries()) {
                int dialCode = phoneNumberUtil.getCountryCodeForRegion(nameCode);
                if (dialCode != 0) {
                    list.add(new Country(nameCode, new Locale("", nameCode).getDisplayCountry(), dialCode));
                }
            }
            Collator collator = Collator.getInstance();
            list.sort((a, b) -> collator.compare(a.name, b.name));
            countries = Collections.unmodifiableList(list);
        }
        return countries;
    }

    private static final class Country {
        final String nameCode;
        final String name;
        final int dialCode;

        Country(String nameCode, String name, int dialCode) {
            this.nameCode = nameCode;
            this.name = name;
            this.dialCode = dialCode;
        }

        /** What the list shows and the search box matches. */
        @Override
        public String toString() {
            return name + " (" + nameCode + ") +" + dialCode;
        }
    }
}
