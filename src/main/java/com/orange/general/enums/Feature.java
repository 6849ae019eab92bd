/*
 * Enumerates app features as plain constants with no fields or methods; any code that relies on
 * ordinal() or values() order changes meaning if constants here are reordered or inserted.
 */
package com.orange.general.enums;

public enum Feature {

    FeatureInfoconso,
    FeatureInvoices,
    FeatureOTY,
    FeatureAddCard,
    FeatureAddInternetTV,
    FeatureOrderDevice,
    FeatureAddMoreProducts,
    FeatureTariffChange,
    FeatureManageOptions,
    FeatureAddOption,
    FeatureViewOption,
    FeatureESim,
    FeatureSiblingAccounts,
    FeatureMyProfile,
    FeatureEmailUpdate,
    FeatureIncidentBanner,
    FeatureDCB,
    FeatureP2P,
    FeaturePaymentMethodChange,
    FeatureChangePrepaidTariffPlan,
    FeatureMigrateToPostpaid,
    FeatureLoyaltySection,
    FeatureSMSCallBack,
    FeatureManageMyProducts,
    FeaturePromotions,
    FeatureNBA,
    FeatureNetflix,
    FeaturePayInvoices

}
