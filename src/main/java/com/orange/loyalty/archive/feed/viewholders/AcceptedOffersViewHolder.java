/*
 * Shows one accepted gift: its title, an image loaded with Glide that falls back to an empty-gift
 * drawable, and a description. The description is just the accepted date, unless the account has
 * family members; then it can also say who transferred or accepted the gift. onClick passes the
 * bound model and the acceptedText worked out in bindData to the ArchiveListener. Before the first
 * bind both of these are null. resolveName turns a phone number into a family contact name, or
 * into a formatted number if no name is found.
 */
package com.orange.loyalty.archive.feed.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.orange.database.FamilyMembersDataSource;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.loyalty.archive.listeners.ArchiveListener;
import com.orange.models.MyPresentsModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemArchivedGiftBinding;
import com.orange.utils.DateUtils;
import com.orange.utils.MUtility;

public class AcceptedOffersViewHolder extends BaseViewHolder<MyPresentsModel>  implements View.OnClickListener {
    public ArchiveListener listener;
    public TextView titleView;
    public ImageView giftImageView;
    public TextView descriptionView;
    public RelativeLayout familyGiftView;
    public MyPresentsModel model;
    public int familyMembersCount;
    public ListitemArchivedGiftBinding binding;
    /**
     * Holds only the family-related messages (received, given, accepted by). The plain "accepted
     * on" label goes straight to the view and leaves this null.
     */
    public String acceptedText = null;

    public AcceptedOffersViewHolder(View itemView, int familyMembersCount, ArchiveListener listener, ListitemArchivedGiftBinding binding) {
        super(itemView);
        this.listener = listener;
        this.familyMembersCount = familyMembersCount;
        this.binding = binding;
        itemView.setOnClickListener(this);
    }

    private void loadImage(String imageUrl) {
        Glide.with(giftImageView.getContext())
                .load(imageUrl)
                .error(R.drawable.ic_giftempty)
                .into(giftImageView);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onArchiveClicked(model, acceptedText);
    }

    @Override
    public void bindData(MyPresentsModel model) {
        this.model = model;
        // The holder is recycled, so text from a previous item must not carry over
        acceptedText = null;
        // Views are taken from the binding on every bind, and this must happen before loadImage,
        // which reads giftImageView.
        titleView = binding.textviewGiftTitle;
        descriptionView = binding.textviewGiftDescription;
        giftImageView = binding.imageviewGift;
        familyGiftView = binding.textviewFamilyGift;

        // A null model returns before any view is written.
        if (model == null) return;

        titleView.setText(model.getName());
        loadImage(model.getContent());

        // Stays null when the model has no accepted date, so the family branches below then set no
        // text.
        String awardedDate = null;
        if(model.getAccepteddate() != null) {
            awardedDate = DateUtils.getAwardedDateFormat(model.getAccepteddate());
            if(descriptionView == null) return;
        }

        if(familyMembersCount > 0) {
            // getType must not be null. It is matched without regard to case, and a type other
            // than Campaign or Loyalty sets no description.
            if(model.getType().equalsIgnoreCase("Campaign")) {

                // If neither transfer number is set, the "accepted on" label is shown. A sender
                // number gives the received text and takes priority if both are set, while a
                // recipient number alone gives the given text. Every case needs a date.
                String transferByMsisdn = model.getTransferByMsisdn();
                String transferToMsisdn = model.getTransferToMsisdn();

                //Check for transfer
                if (TextUtils.isEmpty(transferByMsisdn) && TextUtils.isEmpty(transferToMsisdn) &&
                        !TextUtils.isEmpty(awardedDate)) {
                    descriptionView.setText(descriptionView.getContext().getResources().getString(R.string.label_accepted_on, awardedDate));

                } else if (!TextUtils.isEmpty(transferByMsisdn) && !TextUtils.isEmpty(awardedDate)) {

                    acceptedText = descriptionView.getResources().getString(R.string.receive_telco_bonus, resolveName(transferByMsisdn), awardedDate);

                } else if (!TextUtils.isEmpty(transferToMsisdn) && !TextUtils.isEmpty(awardedDate)) {

                    acceptedText = descriptionView.getResources().getString(R.string.given_telco_bonus, resolveName(transferToMsisdn), awardedDate);
                }

                //Disable family gift visibility
                familyGiftView.setVisibility(View.GONE);

            } else if (model.getType().equalsIgnoreCase("Loyalty")) {
                // With a date and a number the text names who accepted the gift, with a date only
                // the plain label is used, and the family gift marker shows whenever the number is
                // non-empty.
                String msisdn = model.getMsisdn();

                if (!TextUtils.isEmpty(awardedDate) && !TextUtils.isEmpty(msisdn)) {
                    acceptedText = descriptionView.getResources().getString(R.string.text_git_accepted_by, resolveName(msisdn), awardedDate);

                } else if (!TextUtils.isEmpty(awardedDate)) {
                    descriptionView.setText(descriptionView.getContext().getResources().getString(R.string.label_accepted_on, awardedDate));
                }

                //Update visibility of family gift view
                updateFamilyGiftVisibility(model.getMsisdn());
            }

            // Applied after the type branch, so it replaces a label set directly only when a
            // family message was built.
            if(!TextUtils.isEmpty(acceptedText)){
                descriptionView.setText(acceptedText);
            }

        }else {
            // Without family members only the date label is used, and the type and transfer fields
            // are ignored.
            descriptionView.setText(descriptionView.getContext().getResources().getString(R.string.label_accepted_on, awardedDate));
        }
    }

    /**
     * For example, a number stored with a contact name returns that name, and an unknown number
     * returns MUtility's formatted version of it.
     */
    public final String resolveName(String msisdn) {
        String contactName = FamilyMembersDataSource.getContactName(msisdn);
        return TextUtils.isEmpty(contactName) ? MUtility.formatNumber(msisdn) : contactName;
    }

    public final void updateFamilyGiftVisibility(String msisdn) {
        if (TextUtils.isEmpty(msisdn)) {
            familyGiftView.setVisibility(View.GONE);
        } else {
            familyGiftView.setVisibility(View.VISIBLE);
        }
    }
}
