/*
 * Shows a searchable list of shops and opens a shop's details or a map of all of them.
 * onCreateView first fills centers from the data source, then requestCentres fetches the list in
 * the user's language; a parsed answer is stored and replaces centers, and every answer or failure
 * ends in showCentres, provided the view still exists. showCentres rebuilds the adapter from
 * centers on each edit of the search text, so centers is the one full list that the filter, the
 * map and the network callback share, while the adapter only ever holds the filtered copy.
 */
package com.orange.shops.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.orange.application.MMApplication;
import com.orange.database.CentersDataSource;
import com.orange.database.JSONParser;
import com.orange.general.ui.BaseFragment;
import com.orange.models.CentersList;
import com.orange.models.MobistarCenter;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.MobistarCentersBinding;
import com.orange.shops.feed.CentresAdapter;
import com.orange.shops.repositories.ShopsInterface;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;

import org.json.JSONObject;

import java.util.LinkedList;
import java.util.Locale;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The shops: a list that can be searched by name, address or region, a tap opening a shop's
 * details, and a map of all of them. The shops come from the stored list, refreshed from the
 * backend each time the screen opens.
 */
public class MobistarCentersFragment extends BaseFragment implements TextWatcher {

    /**
     * Set in onCreateView and nulled in onDestroyView; anything that can run after the view is
     * gone, such as the network callbacks or onBackPressed, has to check it for null first.
     */
    public MobistarCentersBinding binding;
    /**
     * Kept from onAttach and used for the adapter, the settings and every intent.
     */
    public Context context;
    /**
     * Starts empty so showCentres and openMap work before any data arrives; it is replaced whole
     * by the stored list or a parsed answer, never edited in place.
     */
    public LinkedList<MobistarCenter> centers = new LinkedList<>();
    /**
     * Holds only the shops that pass the current search filter, not the full list.
     */
    public CentresAdapter adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MobistarCentersBinding.inflate(inflater, container, false);
        // Created empty; the showCentres call further down fills it.
        adapter = new CentresAdapter(context, new LinkedList<>(), 0);
        binding.centersList.setAdapter(adapter);
        // The position indexes the filtered rows, so the tapped shop is read from the adapter and
        // not from centers.
        binding.centersList.setOnItemClickListener((parent, view, position, id) -> openCentre(adapter.getItem(position)));
        binding.searchLayout.setVisibility(View.GONE);
        binding.btnSearch.setOnClickListener(v -> toggleSearch());
        // The fragment is its own TextWatcher, and only afterTextChanged acts, refiltering after
        // every edit.
        binding.searchCenters.addTextChangedListener(this);
        binding.listTab.setChecked(true);
        binding.mapTab.setOnClickListener(v -> openMap());

        // A null result keeps the empty list, so showCentres always has a list to loop over.
        LinkedList<MobistarCenter> stored = CentersDataSource.getInvoiceList();
        if (stored != null) {
            centers = stored;
        }
        showCentres();
        // The stored list is already on screen while this refresh runs, so the screen is not blank
        // while waiting.
        requestCentres();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on each return to the screen, so the list tab is selected after the map
        // tab was used.
        binding.listTab.setChecked(true);
        TrackingHelper.trackScreen("Shops");
    }

    @Override
    public void sendCurrentRequest(int requestId) {
        // Whatever request id is given, the retry repeats the shops request.
        requestCentres();
    }

    public void requestCentres() {
        // Falls back to "en" when no language is saved; the value is sent as the lang query
        // parameter.
        String language = MUtility.getSetting(context, "lang", "en");
        ShopsInterface api = MMApplication.getRetrofitClient(MobistarConstants.BASE_URL).create(ShopsInterface.class);
        api.getShops(language).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // A non-2xx answer or a missing body keeps the current centers, but the list
                    // is still redrawn below.
                    if (response.isSuccessful() && response.body() != null) {
                        // The body is read once as a string and parsed as JSON; an IO or JSON
                        // error ends in the catch and is only logged.
                        LinkedList<MobistarCenter> list = JSONParser.parseCentresList(new JSONObject(response.body().string()));
                        // A null parse result leaves both the stored list and centers unchanged.
                        if (list != null) {
                            // Stored before it is shown, so the next opening starts from this list
                            // even if this view is already gone.
                            CentersDataSource.insertCentersList(list);
                            centers = list;
                        }
                    }
                } catch (Exception e) {
                    MUtility.writeFileLogs("Shops : " + e.getMessage());
                }
                // The answer can come after onDestroyView; then nothing is drawn, though the
                // stored list was already updated.
                if (binding != null) {
                    showCentres();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                MUtility.writeFileLogs("Shops : " + t.getMessage());
                if (binding != null) {
                    showCentres();
                }
            }
        });
    }

    /**
     * Shows the shops matching the search text, or that none is found.
     */
    public void showCentres() {
        // Trimmed and lower-cased with Locale.ROOT, the same as the fields in contains, so
        // matching ignores case: "  Nord " becomes "nord" and matches the address "Rue du Nord".
        String query = binding.searchCenters.getText() == null ? "" : binding.searchCenters.getText().toString().trim().toLowerCase(Locale.ROOT);
        LinkedList<MobistarCenter> shown = new LinkedList<>();
        for (MobistarCenter centre : centers) {
            // An empty query keeps every shop; otherwise one match in the name, address or region
            // is enough.
            if (TextUtils.isEmpty(query) || contains(centre.getCentreName(), query) || contains(centre.getAddress(), query)
                    || contains(centre.getRegion(), query)) {
                shown.add(centre);
            }
        }
        // The adapter gets a fresh list on each call, so filtering never shrinks centers itself.
        adapter.setData(shown);
        adapter.notifyDataSetChanged();
        // The no-data view also shows when centers is still empty, not only when the search
        // matches nothing.
        binding.noDataLayout.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        binding.noData.setText(R.string.no_shops_found);
    }

    private static boolean contains(String text, String query) {
        // A null field never matches.
        return text != null && text.toLowerCase(Locale.ROOT).contains(query);
    }

    public void toggleSearch() {
        boolean show = binding.searchLayout.getVisibility() != View.VISIBLE;
        binding.searchLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // Clearing the text fires afterTextChanged, which brings back the full list as the field
        // is hidden.
        if (!show) {
            binding.searchCenters.setText("");
        }
    }

    public void openCentre(MobistarCenter centre) {
        TrackingHelper.trackEvent("Shops_Detail", "app_event_location", centre.getCentreName());
        Intent intent = new Intent(context, MobistarCenterDetail.class);
        // The whole shop object travels in the intent under the key "centre_name".
        intent.putExtra("centre_name", centre);
        startActivity(intent);
    }

    /**
     * The map of the shops; the first time, after a warning that the map uses mobile data.
     */
    public void openMap() {
        FragmentActivity activity = getActivity();
        // With no activity or no shops, the list tab is checked again and nothing opens.
        if (activity == null || centers.isEmpty()) {
            binding.listTab.setChecked(true);
            return;
        }
        // While this setting is false, the warning dialog is shown and given the shops and the
        // -1.0 coordinates, instead of the map activity being started here.
        if (!MUtility.getSetting(context, "do_not_show_preference", false)) {
            View warning = getLayoutInflater().inflate(R.layout.dialog_data_warning, null);
            MUtility.showDataWarningDialog(activity, warning, centers, -1.0d, -1.0d);
        } else {
            Intent intent = new Intent(context, MobistarCenterMapActivity.class);
            CentersList list = new CentersList();
            // CentersList wraps the shops so the whole list goes as a single "centers" extra.
            list.setArrayList(centers);
            intent.putExtra("centers", list);
            intent.putExtra("myLat", -1.0d);
            intent.putExtra("myLong", -1.0d);
            startActivity(intent);
        }
    }

    /**
     * Back closes the search first, then leaves the shops.
     */
    public void onBackPressed() {
        // Back first closes an open search; the null check covers a back press after the view was
        // destroyed.
        if (binding != null && binding.searchLayout.getVisibility() == View.VISIBLE) {
            toggleSearch();
        } else if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit, including the clear done by toggleSearch, refilters the list.
        showCentres();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling it is the signal that lets the pending network callbacks skip redrawing the
        // destroyed view.
        binding = null;
    }
}
