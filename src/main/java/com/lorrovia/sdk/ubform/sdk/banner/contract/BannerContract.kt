/*
 * Splits banner display between a view and a presenter. The view shows itself in a fragment
 * container, submits the campaign, opens form pages and repositions itself for rotation. The
 * presenter is attached to and detached from that view and checks whether the banner overlaps the
 * navigation bar.
 */
package com.lorrovia.sdk.ubform.sdk.banner.contract

import android.view.WindowInsetsController

import androidx.fragment.app.FragmentManager

import com.lorrovia.sdk.ubform.sdk.page.model.PageModel

/**
 * Contract between the banner view and its presenter.
 */
interface BannerContract {
    interface View {
        fun show(fragmentManager: FragmentManager, containerId: Int)
        fun submitCampaign()
        fun goToFormPage(pageModel: PageModel)
        fun adjustBannerPositionRespectToNavigationBar(rotation: Int)
    }

    interface Presenter {
        fun attachBannerView(view: View)
        fun detachBannerView()
        fun checkOverlapNavigationBar(
            systemUiVisibility: Int,
            windowsFlags: Int,
            rotation: Int,
            insetsController: WindowInsetsController? = null
        )
    }
}
