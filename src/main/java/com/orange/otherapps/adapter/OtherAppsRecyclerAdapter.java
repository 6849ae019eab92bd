/*
 * Lists other apps and services in a RecyclerView, using each entry's header field to split the
 * list into section header rows (type 0) and service rows (type 1). For a service row,
 * computeAction decides what the button should do from the model's fields and whether the target
 * app is installed. bindButton turns that decision into a label and enabled state, and the same
 * decision is recomputed and passed to the listener when the button is tapped. Logo, title and
 * header text come straight from the model at that position.
 */
package com.orange.otherapps.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.orange.models.OtherAppsServicesModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemHeaderOtherAppsBinding;
import com.orange.myorange.obe.databinding.ListitemOtherAppsServicesBinding;
import com.orange.otherapps.listener.OtherAppsListener;
import com.orange.otherapps.utils.AppAction;
import com.orange.otherapps.utils.Utils;
import com.orange.utils.MMTextView;

import java.util.ArrayList;

public class OtherAppsRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Raw list of OtherAppsServicesModel entries, cast at each use; the constructor's list
     * replaces this initial one.
     */
    public ArrayList services = new ArrayList();
    public Context context;
    public OtherAppsListener listener;

    public OtherAppsRecyclerAdapter(Context context, ArrayList<OtherAppsServicesModel> services, OtherAppsListener listener) {
        this.services = services;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(final int position) {
        OtherAppsServicesModel model = (OtherAppsServicesModel) services.get(position);
        // Any non-null header, even an empty string, makes the entry a header row.
        if (model.getHeader() != null)
            return 0;
        else if (model.getHeader() == null)
            return 1;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // View type 0 inflates a header row and 1 a service row; getItemViewType yields only these
        // two values.
        if (viewType == 0) {
            ListitemHeaderOtherAppsBinding binding = ListitemHeaderOtherAppsBinding.inflate(layoutInflater, parent, false);
            view = binding.getRoot();
            return new HeaderViewHolder(view, binding);
        } else if (viewType == 1) {
            ListitemOtherAppsServicesBinding binding = ListitemOtherAppsServicesBinding.inflate(layoutInflater, parent, false);
            view = binding.getRoot();
            return new ViewHolder(view, binding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The action is computed once for the label here and again on each tap, so an app
            // installed or removed after binding is reflected in what the listener receives.
            AppAction action = computeAction(position);
            bindButton(viewHolder, action, position);
            bindLogo(viewHolder, position);
            bindTitle(viewHolder, position);
            // onclick
            viewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOtherAppClicked((OtherAppsServicesModel) services.get(position),computeAction(position));
                    }
                }
            });
        } else if (holder instanceof HeaderViewHolder) {
            bindHeader((HeaderViewHolder) holder, position);
        }
    }

    public final void bindHeader(HeaderViewHolder holder, int position) {
        holder.title.setText(((OtherAppsServicesModel) services.get(position)).getHeader());
    }

    /**
     * Checks fields in priority order and returns the first match: non-empty terms give OPEN; an
     * installed app scheme gives OPENWITHSCHEME; a Play Store URL gives OPENWITHPLAYSTOREURL if
     * the app id parsed from it is installed, else INSTALL; a web URL gives MOREINFO; otherwise
     * NONE. For example, an entry with no terms, a scheme whose app is missing and a store URL for
     * an app that is not installed yields INSTALL.
     */
    public final AppAction computeAction(int position) {
        if (!TextUtils.isEmpty(((OtherAppsServicesModel) services.get(position)).getTermsConditions())) {
            return AppAction.OPEN;
        } else if (!TextUtils.isEmpty(((OtherAppsServicesModel) services.get(position)).getAppScheme()) && Utils.isAppInstalled(context, ((OtherAppsServicesModel) services.get(position)).getAppScheme())) {
            return AppAction.OPENWITHSCHEME;
        } else if(!TextUtils.isEmpty(((OtherAppsServicesModel) services.get(position)).getAppPlayStoreUrl())) {
          if (Utils.isPlayStoreAppInstalled(context, Utils.getAppId(((OtherAppsServicesModel) services.get(position)).getAppPlayStoreUrl()))) {
              return AppAction.OPENWITHPLAYSTOREURL;
          } else {
              return AppAction.INSTALL;
          }
        } else if (!TextUtils.isEmpty(((OtherAppsServicesModel) services.get(position)).getWebUrl())) {
            return AppAction.MOREINFO;
        } else {
            return AppAction.NONE;
        }
    }

    // bind views
    public final void bindButton(ViewHolder viewHolder, AppAction action, int position) {
        if(!TextUtils.isEmpty(((OtherAppsServicesModel) services.get(position)).getAppContent())) {
            viewHolder.actionButton.setEnabled(true);
            viewHolder.actionButton.setText(((OtherAppsServicesModel) services.get(position)).getAppContent());
        } else {
            switch (action) {
                case INSTALL:
                    viewHolder.actionButton.setEnabled(true);
                    viewHolder.actionButton.setText(context.getResources().getString(R.string.label_install));
                    break;
                case MOREINFO:
                    viewHolder.actionButton.setEnabled(true);
                    viewHolder.actionButton.setText(context.getResources().getString(R.string.help_moreinfo_title));
                    break;
                case OPEN:
                // All three open actions share the same Open label.
                case OPENWITHPLAYSTOREURL:
                case OPENWITHSCHEME:
                    viewHolder.actionButton.setEnabled(true);
                    viewHolder.actionButton.setText(context.getResources().getString(R.string.label_open));
                    break;
                case NONE:
                    // With nothing to act on, the button is disabled but still shows the more-info
                    // label.
                    viewHolder.actionButton.setEnabled(false);
                    viewHolder.actionButton.setText(context.getResources().getString(R.string.help_moreinfo_title));
                    break;
                default:
                    break;
            }
        }
    }

    public final void bindLogo(ViewHolder viewHolder, int position) {
        String url = ((OtherAppsServicesModel)services.get(position)).getAppLogosAndroid();
        // The Android-specific logo is preferred; the common logo is used when it is null or
        // empty.
        if(TextUtils.isEmpty(url)) {
            url = ((OtherAppsServicesModel)services.get(position)).getAppLogoCommon();
        }
        Glide.with(context).load(url).into(viewHolder.logoView);
    }

    public final void bindTitle(ViewHolder viewHolder, int position) {
        viewHolder.titleView.setText(((OtherAppsServicesModel) services.get(position)).getAppName());
    }

    /**
     * Service row holder caching the button, title, logo and container views from its binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public Button actionButton;
        public MMTextView titleView;
        public ImageView logoView;
        public LinearLayout mainLayout;

        public ViewHolder(View itemView, ListitemOtherAppsServicesBinding binding) {
            super(itemView);
            actionButton = binding.btnOtherAppsAction;
            titleView = binding.tvOtherAppsTitle;
            logoView = binding.ivOtherApps;
            mainLayout = binding.llMain;
        }
    }

    /**
     * Header row holder; only the section title view is bound.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public MMTextView title;

        public HeaderViewHolder(View itemView, ListitemHeaderOtherAppsBinding binding) {
            super(itemView);
            this.title = binding.tvOtherAppsHeaderTitle;
        }
    }

}
