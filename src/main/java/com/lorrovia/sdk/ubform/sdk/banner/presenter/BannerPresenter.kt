package com.lorrovia.sdk.ubform.sdk.banner.presenter

import com.lorrovia.sdk.ubform.sdk.banner.model.BannerConfiguration

/**
 * Holds the configuration that a banner page view lays itself out with.
 */
class BannerPresenter(val bannerConfiguration: BannerConfiguration?)
