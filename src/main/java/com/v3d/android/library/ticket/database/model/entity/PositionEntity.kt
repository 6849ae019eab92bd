package com.v3d.android.library.ticket.database.model.entity

import androidx.room.ColumnInfo

/**
 * Database model entity for `Position`.
 *
 * @property latitude The latitude.
 * @property longitude The longitude.
 * @property radius The radius.
 * @property address The address.
 * @property zipCode The ZIP code.
 * @property city The city.
 * @property countryCode The country code.
 */
data class PositionEntity(
	val latitude: Double,
	val longitude: Double,
	val radius: Float,
	val address: String?,
	@ColumnInfo(name = "zip_code")
	val zipCode: String?,
	val city: String?,
	@ColumnInfo(name = "country_code")
	val countryCode: String?
)
