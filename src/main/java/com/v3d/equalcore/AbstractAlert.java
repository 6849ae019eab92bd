/*
 * Holds an alert's state and its optional rules, works out the time window the alert measures, and
 * moves all of this through an Android Parcel. Subclasses supply computeCompletion. The rule
 * fields feed both the parcel format and the rules list, which updateRules rebuilds from whichever
 * rules are non-null. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them.
 */
package com.v3d.equalcore;

import android.os.Parcel;

import androidx.core.os.ParcelCompat;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.alerting.EQAlertPeriod;
import com.v3d.equalcore.external.manager.alerting.alert.EQAlert;
import com.v3d.equalcore.external.manager.user.EQBillingPeriod;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class AbstractAlert implements EQAlert {

	/**
	 * Derived from the rule fields. Call updateRules after assigning any of them, or getRules
	 * returns a stale set.
	 */
	public List rules = new ArrayList<>();

	public double completion;
	public long creationDate;
	public long lastTriggeredDate;
	protected boolean active;

	public AbstractAlertRule alertRule;
	public PeriodAlertRule periodRule;
	public ApplicationRuleParcel applicationRule;
	public FlagParcelable useHistoricalDataRule;
	public ShowNotificationRule showNotificationRule;
	public AbstractRuleParcel simRule;
	protected String name;

	protected EQService service;
	protected CursorProvider parent;

	public boolean enabled = true;
	/**
	 * Stays -1 until setId or a parcel supplies a value.
	 */
	protected long id = -1;


	public void setId(long id) {
		this.id = id;
	}

	public void setLastTriggeredDate(long triggeredTimestamp) {
		lastTriggeredDate = triggeredTimestamp;
	}

	public abstract double computeCompletion(EQBillingPeriod period);

	/**
	 * Start, in epoch milliseconds, of the time the alert measures: the current day, week or month
	 * for such a period rule, else the billing period; without historical data it starts no
	 * earlier than the alert's creation.
	 */
	public long getWindowStart(EQBillingPeriod billingPeriod) {
		// Starts from midnight today in the default time zone. Any period other than WEEK or MONTH
		// keeps that start of day.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		EQAlertPeriod period = periodRule != null ? periodRule.getValue() : null;
		if (period == EQAlertPeriod.WEEK) {
			// The first day of the week comes from the default locale, so Monday-first and
			// Sunday-first locales give different starts.
			calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
		} else if (period == EQAlertPeriod.MONTH) {
			calendar.set(Calendar.DAY_OF_MONTH, 1);
		}
		long start = calendar.getTimeInMillis();
		// With no period rule, or one whose value is null, the billing period start is used
		// instead. A missing billing period or start gives 0.
		if (period == null || period == EQAlertPeriod.BILLING_PERIOD) {
			start = billingPeriod != null && billingPeriod.getStart() != null ? billingPeriod.getStart().getTime() : 0L;
		}
		Boolean historical = useHistoricalDataRule != null ? useHistoricalDataRule.getValue() : null;
		// Only an explicit true value allows data from before creation. Example: a MONTH period on
		// the 20th gives the 1st at midnight, but an alert created on the 5th without historical
		// data starts at its creationDate.
		if (historical == null || !historical) {
			start = Math.max(start, creationDate);
		}
		return start;
	}

	public final void updateRules() {
        // Builds a fresh list instead of clearing the old one, so copies already returned by
        // getRules are untouched. The order of the adds sets the rule order.
        rules = new ArrayList<>();
        if(alertRule != null) rules.add(alertRule);
        if(periodRule != null) rules.add(periodRule);
        if(simRule != null) rules.add(simRule);
        if(applicationRule != null) rules.add(applicationRule);
        if(useHistoricalDataRule != null) rules.add(useHistoricalDataRule);
        if(showNotificationRule != null) rules.add(showNotificationRule);
    }

    @Override
    public boolean canShowNotification() {
        // A disabled alert never shows notifications, and a rule whose value is null counts as
        // false.
        if(enabled && showNotificationRule != null && showNotificationRule.getValue() != null && showNotificationRule.getValue()) return true;
        return false;
    }

    @Override
	public int describeContents() {
		return 0;
	}

	@Override
	public double getCompletion() {
		return completion;
	}

	@Override
	public long getCreationDate() {
		return creationDate;
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public long getLastTriggeredDate() {
		return lastTriggeredDate;
	}

	@Override
	public List getRules() {
		// Returns a copy, so callers can't change the alert's own list.
		return new ArrayList<>(rules);
	}

	@Override
	public EQService getService() {
		return service;
	}

	@Override
	public AbstractRuleParcel getSimRule() {
		return simRule;
	}

	@Override
	public void setCreationDate(long date) {
		creationDate = date;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The service is stored as its enum ordinal, with -1 for none, so reordering EQService
		// changes how stored parcels decode. Any field added here must be read at the same
		// position in the Parcel constructor.
		dest.writeInt(service == null ? -1 : this.service.ordinal());
		dest.writeString(name);
		dest.writeDouble(completion);
		dest.writeLong(creationDate);
		dest.writeLong(lastTriggeredDate);
		dest.writeByte((byte) (this.active ? 1 : 0));
		dest.writeParcelable(alertRule, 0);
		dest.writeParcelable(periodRule, 0);
		dest.writeParcelable(applicationRule, 0);
		dest.writeParcelable(useHistoricalDataRule, 0);
		dest.writeParcelable(showNotificationRule, 0);
		dest.writeParcelable(simRule, 0);
		dest.writeByte((byte) (enabled ? 1 : 0));
		dest.writeLong(id);
	}

	public void setCompletion(double completion) {
		this.completion = completion;
	}

	public boolean isActive() {
		return active;
	}

	@Override
	public AbstractAlertRule getAlertRule() {
		return this.alertRule;
	}

	@Override
	public ApplicationRuleParcel getApplicationRule() {
		return this.applicationRule;
	}

	@Override
	public PeriodAlertRule getPeriodRule() {
		return this.periodRule;
	}

	@Override
    public ShowNotificationRule getShowNotificationRule() {
        return this.showNotificationRule;
    }

	@Override
	public FlagParcelable getUseHistoricalDataRule() {
		return this.useHistoricalDataRule;
	}

	public String getName() {
		return name;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParent(CubeTable parent) {
		// A table that is not a CursorProvider is ignored and leaves the previous parent in place.
		if(parent instanceof CursorProvider) this.parent = (CursorProvider) parent;
	}
	
	public AbstractAlert() {
	}

	public AbstractAlert(Parcel in) {
		int tmpService = in.readInt();
		this.service = tmpService == -1 ? null : EQService.values()[tmpService];
		this.name = in.readString();
		this.completion = in.readDouble();
		this.creationDate = in.readLong();
		this.lastTriggeredDate = in.readLong();
		this.active = in.readByte() != 0;
		this.alertRule = ParcelCompat.readParcelable(in, getClass().getClassLoader(), AbstractAlertRule.class);
		this.periodRule = ParcelCompat.readParcelable(in, getClass().getClassLoader(), PeriodAlertRule.class);
		this.applicationRule = ParcelCompat.readParcelable(in, getClass().getClassLoader(), ApplicationRuleParcel.class);
		this.useHistoricalDataRule = ParcelCompat.readParcelable(in, getClass().getClassLoader(), FlagParcelable.class);
		this.showNotificationRule = ParcelCompat.readParcelable(in, getClass().getClassLoader(), ShowNotificationRule.class);
		this.simRule = ParcelCompat.readParcelable(in, getClass().getClassLoader(), AbstractRuleParcel.class);
        // Rebuilds rules from the rule fields just read. It reads nothing from the parcel, so
        // calling it before the last two reads keeps the read order aligned with writeToParcel.
        updateRules();
        this.enabled = in.readByte() != 0;
        this.id = in.readLong();
	}

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
