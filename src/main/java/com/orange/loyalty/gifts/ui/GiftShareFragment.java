/*
 * Shows a bottom sheet that lists family contacts as gift recipients and passes the chosen contact
 * on to a caller. onAttach keeps the host activity, and onCreateView uses it to build the adapter,
 * layout manager and divider. onCreateView then fills the list from FamilyMembersDataSource. The
 * adapter calls back into onGiftShared, which closes the sheet and forwards the contact to the
 * listener given through setListener.
 */
package com.orange.loyalty.gifts.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.orange.database.FamilyMembersDataSource;
import com.orange.general.faq.feed.FaqItemDivider;
import com.orange.general.ui.AbstractBottomSheetFragment;
import com.orange.loyalty.gifts.feed.GiftShareAdapter;
import com.orange.loyalty.gifts.listeners.ShareGiftListener;
import com.orange.models.FamilyMemContactModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentSheetGiftShareBinding;

import java.util.ArrayList;

public class GiftShareFragment extends AbstractBottomSheetFragment implements View.OnClickListener, ShareGiftListener {

    /**
     * Receives the chosen contact. It must be set through setListener before a contact is picked,
     * because onGiftShared calls it without a null check.
     */
    public ShareGiftListener listener;

    @Override
    public void onClick(View v) {

    }

    public RecyclerView recyclerView;
    public ArrayList familyContacts;
    public GiftShareAdapter adapter;
    public Activity activity;

    @Override
    public int getHeaderColor() {
        return ContextCompat.getColor(getContext(), R.color.new_orange);
    }

    @Override
    public Drawable getHeaderImage() {
        return ContextCompat.getDrawable(getContext(), R.drawable.ic_family_gift_success);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_sheet_gift_share;
    }

    @Override
    public ViewBinding inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentSheetGiftShareBinding.inflate(inflater, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires an Activity host. onCreateView runs after onAttach and uses the stored
        // activity for the adapter and list setup.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the view and the list is looked up inside it, so the layout must
        // contain recyclerView_share.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView_share);
        // The fragment passes itself as the adapter's ShareGiftListener, so a picked row arrives
        // at onGiftShared.
        adapter = new GiftShareAdapter(activity, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new FaqItemDivider(activity));
        recyclerView.setAdapter(adapter);
        loadFamilyContacts();
        return view;
    }

    private void loadFamilyContacts() {
        familyContacts = FamilyMembersDataSource.getFamilyContacts();
        // A null or empty result leaves the adapter untouched, so the list keeps whatever the
        // adapter held before.
        if (familyContacts != null && familyContacts.size() > 0) {
            adapter.setItems(familyContacts);
        }
    }

    @Override
    public void onGiftShared(FamilyMemContactModel familyMemContactModel) {
        // Dismissing first means the sheet is already closing when the listener reacts to the
        // chosen contact.
        dismiss();
        listener.onGiftShared(familyMemContactModel);
    }

    public void setListener(ShareGiftListener listener) {
        this.listener = listener;
    }
}
