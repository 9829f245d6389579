package com.veltevia.ottandroidbuildvariant.base.model;

/**
 * Kind of a home row. CategoryAdapter uses the ordinal as the RecyclerView view type, so the
 * number of constants must stay below its own ad view types (111 and 222).
 */
public enum CategoryType {
    TYPE_SLIDER,
    TYPE_BANNER,
    TYPE_CONTENT,
    TYPE_FEATURED,
    TYPE_RECOMMENDATION,
    TYPE_CONTINUE_WATCH,
    TYPE_PURCHASED_CONTENT,
    TYPE_CHANNEL,
    TYPE_CATCH_UP_TV_CHANNEL,
    TYPE_PROMO,
    TYPE_FIXED_VIEW,
    TYPE_HOME_INVITE_FRIEND_VIEW,
    TYPE_HOME_BUNDLE_DESCRIPITON,
    TYPE_ADMOB_FIXED_POS_SINGLE_ADS,
    TYPE_ADMOB_MULTIPLE_ADS
}
