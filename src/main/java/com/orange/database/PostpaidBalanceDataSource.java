/*
 * Stores postpaid balance records in a local SQLite table and turns them into display-ready models
 * for the balance screens. insertPostpaidBalance empties the table, encrypts each model's scalar
 * fields with the shared encrypter and writes them, then hands the model's six amount maps to
 * PostpaidAmountDataSource under slot numbers 0 to 5. getPostpaidBalance reads the rows back,
 * decrypts and parses them, and rejoins each row with its amounts by name and balance definition
 * id. getPostpaidBalanceForSecondary formats a list the caller already holds, without touching the
 * database. Both readers treat the first model as a summary row with a billing period, and send
 * later rows to formatBalanceDetails or formatConsumedAmount according to their row type.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.orange.application.MMApplication;
import com.orange.general.state.AppState;
import com.orange.models.PostpaidDetailsModel;
import com.orange.myorange.obe.R;
import com.orange.utils.DateUtils;
import com.orange.utils.EncryptDecrypt;
import com.orange.utils.MUtility;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class PostpaidBalanceDataSource
{

	//Table name
	public static final String TABLE_POSTPAIDBALANCE = "PostpaidBalances";

	// Attributes
	public static final String _ID = "_id";
	/**
	 * Every column but _id is declared VARCHAR, so numeric and boolean fields come back as text
	 * that getPostpaidBalance parses after decrypting.
	 */
	public static final String PREVIOUSINVOICECLOSING = "previousInvoiceClosing";
	public static final String NEXTINVOICECLOSING = "nextInvoiceClosing";
	public static final String LASTCONSUMPTIONPROCESSED = "lastConsumptionProcessed";
	public static final String BALANCEDEFINITIONID = "balanceDefinitionId";
	public static final String ISROOTBALANCE = "isRootBalance";
	public static final String NAME = "name";
	public static final String DESCRIPTION = "description";
	public static final String UNIT = "unit";
	public static final String VALIDUNTIL = "validUntil";
	public static final String CATEGORY = "category";
	public static final String ZONE = "zone";
	public static final String UNLIMITED = "unlimited";
	public static final String QUANTITYTYPE = "quantitytype";
	public static final String THROTTLEDUSEDAMOUNT = "throttledUsedAmount";
	public static final String BALANCETYPE = "balanceType";
	/**
	 * One static instance encrypts whole ContentValues on insert and decrypts single column
	 * strings on read, so writes and reads go through the same object.
	 */
	public static EncryptDecrypt encrypter = new EncryptDecrypt();

	// Quantity type cases
	public static final String MONETARYQUANTITY = "MonetaryQuantity";
	/**
	 * These names are compared ignoring case; apart from the first summary row, a row whose
	 * quantity type matches none of the seven is left out of the formatted lists.
	 */
	public static final String MESSAGEQUANTITY = "MessageQuantity";
	public static final String DATAQUANTITY = "DataQuantity";
	public static final String SESSIONQUANTITY = "SessionQuantity";
	public static final String PURCHASEQUANTITY = "PurchaseQuantity";
	public static final String DURATION = "Duration";
	public static final String SIMPLEDURATION = "SimpleDuration";

	public static final String tag = PostpaidBalanceDataSource.class
			.getSimpleName();

	/**
	 * Table creation statement for this class of models
	 */
	public static final String POSTPAID_TABLE_CREATE = "CREATE TABLE "
			+ TABLE_POSTPAIDBALANCE + " ( " + _ID
			+ " integer primary key autoincrement " + "," + PREVIOUSINVOICECLOSING
			+ " VARCHAR " + "," + NEXTINVOICECLOSING + " VARCHAR " + ", "
			+ LASTCONSUMPTIONPROCESSED + " VARCHAR " + ", " + BALANCEDEFINITIONID
			+ " VARCHAR " + ", " + ISROOTBALANCE + " VARCHAR " + ", " + NAME
			+ " VARCHAR " + ", " + DESCRIPTION + " VARCHAR " + "," + UNIT
			+ " VARCHAR " + ", " + VALIDUNTIL + " VARCHAR " + ", " + CATEGORY
			+ " VARCHAR " + "," + ZONE + " VARCHAR " + "," + QUANTITYTYPE
			+ " VARCHAR " + "," + UNLIMITED + " VARCHAR " + "," + BALANCETYPE
			+ " VARCHAR " + "," + THROTTLEDUSEDAMOUNT + " VARCHAR " + ");";

	/**
	 * Threshold and divisor for data amounts: values below 1024 print as rounded MB, larger ones
	 * are divided by 1024 and shown as GB with two decimals.
	 */
	public static final int mbConstant = 1024;
	/**
	 * Resolved once when the class loads, so MMApplication must already hold its instance before
	 * any member of this class is first used.
	 */
	public static String euroSymbol = MMApplication.getInstance()
			.getResources().getString(R.string.euro);
	/**
	 * Overwritten with a freshly read resource string at the start of each formatBalanceDetails
	 * call.
	 */
	public static String unitLeftText = MMApplication.getInstance()
			.getResources().getString(R.string.unit_left);
	/**
	 * Overwritten with a freshly read resource string at the start of each formatConsumedAmount
	 * call.
	 */
	public static String unitConsumedText = MMApplication.getInstance()
			.getResources().getString(R.string.unit_consumed);

	/**
	 * Synchronized on the class, so a write cannot interleave with the synchronized readers here;
	 * a null list does nothing at all, not even the delete.
	 */
	public synchronized static void insertPostpaidBalance(
			ArrayList<PostpaidDetailsModel> postpaidData)
	{

		if (postpaidData != null)
		{
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			// The table is emptied first so that it holds only the balances from this call, not a
			// mix of old and new rows.
			db.execSQL("DELETE FROM " + TABLE_POSTPAIDBALANCE + ";");
			// Lets the PostpaidAmount table be cleared only once, after the first balance row is
			// written; an empty list therefore clears the balance table but leaves the amount rows
			// in place.
			boolean rootBalance = true;
			for (PostpaidDetailsModel detailsModel : postpaidData)
			{
				// Balance details
				ContentValues initialValues = new ContentValues();
				initialValues.put(PREVIOUSINVOICECLOSING,
						detailsModel.getmPreviousInvoiceClosing());
				initialValues.put(NEXTINVOICECLOSING,
						detailsModel.getmNextInvoiceClosing());
				initialValues.put(LASTCONSUMPTIONPROCESSED,
						detailsModel.getmLastConsumptionProcessed());
				initialValues.put(BALANCEDEFINITIONID,
						detailsModel.getmBalanceDefinitionId());
				// The boolean goes into ContentValues as it is; on read it is decrypted as text
				// and parsed with Boolean.parseBoolean.
				initialValues.put(ISROOTBALANCE,
						detailsModel.isRootBalance());
				initialValues.put(NAME, detailsModel.getmName());
				initialValues.put(DESCRIPTION,
						detailsModel.getmDescription());
				initialValues.put(UNIT, detailsModel.getmUnit());
				initialValues.put(VALIDUNTIL, detailsModel.getMvalidUntil());
				initialValues.put(CATEGORY, detailsModel.getmCategory());
				initialValues.put(ZONE, detailsModel.getmZone());
				initialValues.put(UNLIMITED, detailsModel.ismUnlimited());
				initialValues.put(QUANTITYTYPE,
						detailsModel.getmQuantityType());
				initialValues.put(THROTTLEDUSEDAMOUNT,
						detailsModel.getThrottledUsedAmount());
				initialValues.put(BALANCETYPE,
						detailsModel.getBalanceType());
				try
				{
					// Replaces the values with their encrypted form; a failure is only printed,
					// and the insert below still runs.
					initialValues = encrypter.encrypt(initialValues);
				}
				catch (final Exception e)
				{
					e.printStackTrace();
				}
				db.insert(TABLE_POSTPAIDBALANCE, null, initialValues);

				if (rootBalance)
				{
					db.execSQL("DELETE FROM PostpaidAmount;");
					rootBalance = false;
				}

				// Balance amount
				PostpaidAmountDataSource.insertPostpaidAmount(
						detailsModel.getmConsumedAmount(),
						detailsModel.getmName(),
						0, detailsModel.getmBalanceDefinitionId());
				// Slots 0 to 5 hold consumed, remaining, forfeit, rollover, available and
				// subscription price; getPostpaidBalance reads them back by the same numbers and
				// keys, so both sides must keep this numbering.
				PostpaidAmountDataSource.insertPostpaidAmount(
						detailsModel.getmRemainingAmount(),
						detailsModel.getmName(),
						1, detailsModel.getmBalanceDefinitionId());
				PostpaidAmountDataSource.insertPostpaidAmount(
						detailsModel.getmAmountOfForfeit(),
						detailsModel.getmName(),
						2, detailsModel.getmBalanceDefinitionId());
				PostpaidAmountDataSource.insertPostpaidAmount(
						detailsModel.getmRollOver(),
						detailsModel.getmName(),
						3, detailsModel.getmBalanceDefinitionId());
				PostpaidAmountDataSource.insertPostpaidAmount(
						detailsModel.getmAvailableAmount(),
						detailsModel.getmName(),
						4, detailsModel.getmBalanceDefinitionId());
				PostpaidAmountDataSource.insertPostpaidAmount(
						detailsModel.getSubscriptionPrice(),
						detailsModel.getmName(),
						5, detailsModel.getmBalanceDefinitionId());
			}

			// Pairs with the openDatabase call at the start of this branch.
			DatabaseManager.getInstance().closeDatabase();
		}

	}

	/**
	 * Builds the display list in cursor order: row 0 becomes the summary entry and each later row
	 * is kept only if its quantity type is one of the seven known ones. Any exception stops the
	 * loop, and the balances formatted up to that point are returned.
	 */
	public synchronized static ArrayList<PostpaidDetailsModel> getPostpaidBalance()
	{
		ArrayList<PostpaidDetailsModel> details = new ArrayList<PostpaidDetailsModel>();
		final SQLiteDatabase database = DatabaseManager.getInstance()
				.openDatabase();
		// No ordering is asked for, so whichever row the cursor returns first becomes the summary
		// entry.
		Cursor cursor = database
				.query(TABLE_POSTPAIDBALANCE, null, null, null, null, null,
						null);
		try
		{
			if (cursor != null)
			{
				cursor.moveToFirst();
				for (int i = 0; i < cursor.getCount(); i++)
				{
					PostpaidDetailsModel detailsModel = new PostpaidDetailsModel();
					// Long.parseLong throws NumberFormatException, a subclass of
					// IllegalArgumentException, when the decrypted text is not a number; the catch
					// below then ends the read early.
					detailsModel.setmPreviousInvoiceClosing(Long.parseLong(
							encrypter.decrypt(cursor.getString(
									cursor.getColumnIndexOrThrow(PREVIOUSINVOICECLOSING)))));
					detailsModel.setmNextInvoiceClosing(Long.parseLong(
							encrypter.decrypt(cursor.getString(
									cursor.getColumnIndexOrThrow(NEXTINVOICECLOSING)))));
					detailsModel.setmLastConsumptionProcessed(Long.parseLong(
							encrypter.decrypt(cursor.getString(
									cursor.getColumnIndexOrThrow(LASTCONSUMPTIONPROCESSED)))));
					detailsModel.setmBalanceDefinitionId(encrypter.decrypt(
							cursor.getString(cursor.getColumnIndexOrThrow(BALANCEDEFINITIONID))));
					// parseBoolean yields true only for the text "true" in any case; any other
					// decrypted value, null included, gives false.
					detailsModel.setIsRootBalance(Boolean.parseBoolean(encrypter.decrypt(
							cursor.getString(cursor.getColumnIndexOrThrow(ISROOTBALANCE)))));
					detailsModel.setmName(encrypter.decrypt(cursor
							.getString(cursor.getColumnIndexOrThrow(NAME))));
					detailsModel.setmDescription(encrypter.decrypt(
							cursor.getString(cursor.getColumnIndexOrThrow(DESCRIPTION))));
					detailsModel.setmUnit(encrypter.decrypt(cursor
							.getString(cursor.getColumnIndexOrThrow(UNIT))));
					detailsModel.setMvalidUntil(Long.parseLong(
							encrypter.decrypt(cursor.getString(
									cursor.getColumnIndexOrThrow(VALIDUNTIL)))));
					detailsModel.setmCategory(encrypter.decrypt(cursor
							.getString(cursor.getColumnIndexOrThrow(CATEGORY))));
					detailsModel.setmZone(encrypter.decrypt(cursor
							.getString(cursor.getColumnIndexOrThrow(ZONE))));
					detailsModel.setThrottledUsedAmount(encrypter.decrypt(
							cursor.getString(cursor.getColumnIndexOrThrow(THROTTLEDUSEDAMOUNT))));
					detailsModel.setBalanceType(encrypter.decrypt(cursor
							.getString(cursor.getColumnIndexOrThrow(BALANCETYPE))));
					detailsModel.setmUnlimited(Boolean.parseBoolean(encrypter.decrypt(
							cursor.getString(cursor.getColumnIndexOrThrow(UNLIMITED)))));
					detailsModel.setmQuantityType(encrypter.decrypt(
							cursor.getString(cursor.getColumnIndexOrThrow(QUANTITYTYPE))));

					// Must run after the name and balance definition id are set, because together
					// with the slot number they form the lookup key into PostpaidAmountDataSource.
					detailsModel.setmConsumedAmount(
							PostpaidAmountDataSource.getPostpaidAmount(
									detailsModel.getmName(), 0,
									detailsModel.getmBalanceDefinitionId()));
					detailsModel.setmRemainingAmount(PostpaidAmountDataSource
							.getPostpaidAmount(detailsModel.getmName(), 1,
									detailsModel.getmBalanceDefinitionId()));
					detailsModel.setmAmountOfForfeit(PostpaidAmountDataSource
							.getPostpaidAmount(detailsModel.getmName(), 2,
									detailsModel.getmBalanceDefinitionId()));
					detailsModel.setmRollOver(PostpaidAmountDataSource
							.getPostpaidAmount(detailsModel.getmName(), 3,
									detailsModel.getmBalanceDefinitionId()));
					detailsModel
							.setmAvailableAmount(PostpaidAmountDataSource.getPostpaidAmount(
									detailsModel.getmName(), 4,
									detailsModel.getmBalanceDefinitionId()));
					detailsModel.setSubscriptionPrice(PostpaidAmountDataSource.getPostpaidAmount(
							detailsModel.getmName(), 5, detailsModel.getmBalanceDefinitionId()));

					final String quantityType = detailsModel
							.getmQuantityType();
					PostpaidDetailsModel detailsModelformatted = null;

					// The first row is always the summary row, whatever its quantity type, and is
					// formatted only as a consumed amount.
					if (i == 0)
					{
						detailsModelformatted = formatConsumedAmount(detailsModel);
						SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
						Date date = new Date(
								detailsModelformatted.getmNextInvoiceClosing());

						Calendar cal = Calendar.getInstance();
						// Month and day arithmetic is done on a calendar in the CET zone.
						cal.setTimeZone(TimeZone.getTimeZone("CET"));
						cal.setTime(date);
						// One month back from the next closing gives the period start; for a next
						// closing of 15/03 this is 15/02.
						cal.add(Calendar.MONTH, -1);
						String prevTxt = df.format(cal.getTime());

						cal.setTimeZone(TimeZone.getTimeZone("CET"));
						cal.setTime(date);
						// One day back gives the period end, so with the example above the text
						// reads 15/02/yyyy - 14/03/yyyy.
						cal.add(Calendar.DAY_OF_MONTH, -1);
						String nextTxt = null;
						nextTxt = df.format(cal.getTime());
						detailsModelformatted.setDisplayTopDate(prevTxt
								+ " - " + nextTxt);
						// Stores the raw next-closing timestamp under the key nextInvoiceDate
						// through MUtility.
						MUtility.setSetting(MMApplication.getInstance(),
								"nextInvoiceDate",
								detailsModelformatted.getmNextInvoiceClosing());
						details.add(detailsModelformatted);

					}
					else if (quantityType
							.equalsIgnoreCase(DATAQUANTITY)
							|| quantityType
							.equalsIgnoreCase(MESSAGEQUANTITY)
							|| quantityType
							.equalsIgnoreCase(MONETARYQUANTITY)
							|| quantityType
							.equalsIgnoreCase(DURATION)
							|| quantityType
							.equalsIgnoreCase(SESSIONQUANTITY)
							|| quantityType
							.equalsIgnoreCase(PURCHASEQUANTITY)
							|| quantityType
							.equalsIgnoreCase(SIMPLEDURATION))
					{
						// check if the balance is unlimited
						if (detailsModel.ismUnlimited())
						{
							// unlimitted
							detailsModel.setRowType(1);
						}
						else if (detailsModel.getmAmountOfForfeit() == null)
						{
							// Type 2 is a limited balance with no forfeit map;
							// formatBalanceDetails reads that map without a null check, so such
							// rows are shown like unlimited ones instead.
							detailsModel.setRowType(2);
						}
						else
						{
							// normal balance
							detailsModel.setRowType(0);
						}

						// Every path above sets the row type to 0, 1 or 2, so
						// detailsModelformatted is always assigned before its use below.
						switch (detailsModel.getRowType())
						{
						case 0:
							detailsModelformatted = formatBalanceDetails(detailsModel);
							break;

						case 1:
						case 2:
							// Types 1 and 2 show only the consumed amount, with the right box
							// forced on and the lower-limit text replaced by the unlimited label.
							detailsModelformatted = formatConsumedAmount(detailsModel);

							detailsModelformatted.setShowRightBox(true);
							detailsModelformatted
									.setmLowerLimit(MMApplication
											.getInstance()
											.getResources()
											.getString(
													R.string.home_card_usage_unlimited));

							break;
						}
						// The last-consumption timestamp is rendered in CET, in the same zone as
						// the period dates.
						Date date = new Date(
								detailsModelformatted
										.getmLastConsumptionProcessed());
						SimpleDateFormat format = new SimpleDateFormat(
								"dd/MM/yyyy HH:mm");
						format.setTimeZone(TimeZone.getTimeZone("CET"));
						final String dateString = format.format(date);
						// The pattern holds exactly one space, so the split gives two parts: for
						// example "05/03/2024 14:07" gives "05/03/2024" and "14:07".
						final String[] dateArray = dateString.split(" ");
						final String dateStringFormatted = dateArray[0];
						final String timeStringFormatted = dateArray[1];

						detailsModelformatted
								.setLastStatus(dateStringFormatted);
						detailsModelformatted.setTime(" "
								+ timeStringFormatted);
						DateUtils.formatToShorterFormat(date);
						// The short status keeps the full date and time string, not only the date.
						detailsModelformatted.setLastStatusShort(dateString);
						details.add(detailsModelformatted);
					}
					// Runs for skipped rows too, so the cursor stays in step with the loop
					// counter.
					cursor.moveToNext();
				}
			}
		}
		catch (final IllegalArgumentException e)
		{
			// return the balances read so far
		}
		catch (final Exception e)
		{
			// return the balances read so far
		}
		finally
		{
			// Runs on success and on every caught exception, so the cursor is closed and the
			// database handle is released in all of these cases.
			if (cursor != null)
			{
				cursor.close();
			}
			DatabaseManager.getInstance().closeDatabase();
		}
		// May be partial if a row failed to parse, and empty if the table is empty or the first
		// row failed.
		return details;
	}

	/**
	 * Fills the balance amount, unit and info text of the model it is given and returns that same
	 * model. A non-numeric amount throws NumberFormatException to the caller.
	 */
	public static PostpaidDetailsModel formatConsumedAmount(
			PostpaidDetailsModel detailsModel)
	{
		float numericConsumedAmount = 0;
		final String quantityType = detailsModel.getmQuantityType();
		final HashMap<String, String> consumedAmount = detailsModel
				.getmConsumedAmount();
		String balanceAmount = null;
		// localizeUnit dereferences the unit, so a null unit throws a NullPointerException before
		// any formatting happens.
		String unit = localizeUnit(detailsModel.getmUnit());

		String language = Locale.getDefault().getDisplayLanguage();
		DecimalFormat decimalFormat = new DecimalFormat("#");
		decimalFormat.setRoundingMode(RoundingMode.DOWN);

		// Read again on each call, so the static field always holds the current resource value.
		unitConsumedText = MMApplication.getInstance().getResources()
				.getString(R.string.unit_consumed);

		if (quantityType.equalsIgnoreCase(MONETARYQUANTITY)
				|| quantityType.equalsIgnoreCase(MESSAGEQUANTITY)
				|| quantityType.equalsIgnoreCase(DATAQUANTITY)
				|| quantityType.equalsIgnoreCase(SESSIONQUANTITY)
				|| quantityType.equalsIgnoreCase(PURCHASEQUANTITY)
				|| quantityType.equalsIgnoreCase(SIMPLEDURATION)
				)
		{
			// If the consumed map is null or has no amount key, balanceAmount stays null and the
			// numeric amount stays 0.
			if (consumedAmount != null && consumedAmount.containsKey("amount"))
			{
				if (quantityType.equalsIgnoreCase(MONETARYQUANTITY))
				{ // two decimals

					// Monetary amounts keep two decimals: "12.5" becomes "12.50", with the decimal
					// separator taken from the default locale.
					numericConsumedAmount = Float.parseFloat(consumedAmount
							.get("amount"));
					balanceAmount = String.format("%.2f",
							numericConsumedAmount);

				}
				else if (quantityType.equalsIgnoreCase(DATAQUANTITY))
				{ // convert to MB/GB
					// Data amounts are MB figures: 512.4 becomes "512 MB", and 2048 becomes "2.00
					// GB".
					float dataAmount = Float.parseFloat(consumedAmount
							.get("amount"));
					if (dataAmount < mbConstant)
					{
						balanceAmount = Math.round(dataAmount) + " MB";
					}
					else
					{
						balanceAmount = String.format("%.2f", dataAmount
								/ mbConstant)
								+ " GB";
					}
				}
				else
				{
					// Message, session, purchase and simple duration amounts are shown exactly as
					// they arrived.
					balanceAmount = consumedAmount.get("amount");
				}
			}
		}
		else if (quantityType.equalsIgnoreCase(DURATION))
		{ // duration display
			// Duration maps hold hours and minutes keys, which formatHoursMinutes turns into text
			// such as "1" + AppState.timeH + " 15min".
			if (consumedAmount != null)
				balanceAmount = formatHoursMinutes(consumedAmount);
		}

		detailsModel.setBalanceAmount(balanceAmount);
		// Only monetary amounts set a numeric value; every other type stores 0.
		detailsModel.setmNumericAmount(numericConsumedAmount);
		detailsModel.setBalanceUnit(unit);
		detailsModel.setmBalanceInfo(unitConsumedText);

		return detailsModel;
	}

	/**
	 * Computes the upper limit, the remaining amount, a 0 to 100 progress value and the
	 * lower-limit label for a limited balance. The forfeit map must not be null, which the
	 * row-type check in the callers ensures; the remaining and rollover maps may be null and then
	 * count as zero.
	 */
	public static PostpaidDetailsModel formatBalanceDetails(
			PostpaidDetailsModel detailsModel)
	{
		float unlimitedUpperlimit = 0;
		int unlimitedUpperlimitdur = 0;

		final String quantitytype = detailsModel.getmQuantityType();

		final HashMap<String, String> amount_of_forfeit = detailsModel
				.getmAmountOfForfeit();
		final HashMap<String, String> roll_over = detailsModel.getmRollOver();
		final HashMap<String, String> remaining_amount = detailsModel
				.getmRemainingAmount();
		final HashMap<String, String> consumedAmount = detailsModel
				.getmConsumedAmount();

		String finalLowerlimit = null;
		String finalUpperlimit = null;
		String balanceAmount = null;
		// The localized unit is used in the texts shown to the user, and the shortened unit below
		// is used for the lower limit.
		String unit = localizeUnit(detailsModel.getmUnit());
		String unitTemp = shortenUnit(detailsModel.getmUnit());

		float convertedProgressValue = 0;
		float numericValue = 0;

		String language = Locale.getDefault().getDisplayLanguage();
		DecimalFormat decimalFormat = new DecimalFormat("#");
		decimalFormat.setRoundingMode(RoundingMode.DOWN);

		// Read again on each call so the static field always holds the current resource value.
		unitLeftText = MMApplication.getInstance().getResources()
				.getString(R.string.unit_left);
		String balanceunit = unit + " " + unitLeftText;

		if (quantitytype.equalsIgnoreCase(MONETARYQUANTITY)
				|| quantitytype.equalsIgnoreCase(MESSAGEQUANTITY)
				|| quantitytype.equalsIgnoreCase(DATAQUANTITY)
				|| quantitytype.equalsIgnoreCase(SESSIONQUANTITY)
				|| quantitytype.equalsIgnoreCase(PURCHASEQUANTITY)
				|| quantitytype.equalsIgnoreCase(SIMPLEDURATION)
				)
		{
			// The limit is the forfeit amount, or "0" when the map has no amount key.
			String totalString = amount_of_forfeit.containsKey("amount") ? amount_of_forfeit
					.get("amount") : "0";
			String rolloverInString = roll_over != null
					&& roll_over.containsKey("amount") ? roll_over
					.get("amount") : "0";
			float totalFloat = Float.parseFloat(totalString);
			float rolloverFloat = Float.parseFloat(rolloverInString);
			float remainingFloat = Float
					.parseFloat(remaining_amount != null
							&& remaining_amount.containsKey("amount") ? remaining_amount
							.get("amount") : "0");
			float consumedFloat = 0f;

			// Rollover raises both the limit and what is left: with forfeit 1000, rollover 200 and
			// remaining 400, the limit is 1200 and the remaining value is 600.
			unlimitedUpperlimit = totalFloat + rolloverFloat;
			numericValue = remainingFloat + rolloverFloat;

			if (consumedAmount != null && consumedAmount.containsKey("amount"))
			{
				consumedFloat = Float.parseFloat(consumedAmount.get("amount"));
				// With a limit of 1200 and 300 consumed, progress is 25; a zero limit gives 0
				// rather than a division by zero.
				convertedProgressValue = unlimitedUpperlimit != 0 ? (consumedFloat / unlimitedUpperlimit) * 100
						: 0;
				// fully consumed shows a full bar
				convertedProgressValue = consumedFloat >= unlimitedUpperlimit ? 100
						: convertedProgressValue;
			}

			// A negative remaining amount, that is an overuse, hides the right box; zero or more
			// shows it.
			if (remainingFloat < 0)
				detailsModel.setShowRightBox(false);
			else
				detailsModel.setShowRightBox(true);

			if (quantitytype.equalsIgnoreCase(MONETARYQUANTITY))
			{
				// Formatting of monetary values is delegated to MUtility.formatAmount.
				finalUpperlimit = MUtility.formatAmount(unlimitedUpperlimit);
				balanceAmount = MUtility.formatAmount(numericValue);
			}
			else if (quantitytype.equalsIgnoreCase(DATAQUANTITY))
			{ // Convert
				// to
				// MB/GB
				if (unlimitedUpperlimit < mbConstant)
				{
					// For example a limit of 500 gives "500 MB", and one of 3072 gives "3.00 GB".
					finalUpperlimit = Math.round(unlimitedUpperlimit) + " MB";
				}
				else
				{
					finalUpperlimit = String.format("%.2f",
							unlimitedUpperlimit / mbConstant)
							+ " GB"; // GB
				}

				// The remaining value is rounded before the MB/GB choice, so 2100 shows as "2.05
				// GB" and 1023.6 rounds to 1024 and shows as "1.00 GB".
				float result = Math.round(numericValue);
				if (result < mbConstant)
				{
					balanceAmount = Math.round(result) + " MB";
				}
				else
				{
					balanceAmount = String.format("%.2f", result / mbConstant)
							+ " GB"; // GB
				}

			}
			else if (quantitytype.equalsIgnoreCase(MESSAGEQUANTITY))
			{
				// Message counts are whole numbers: 99.6 becomes "100".
				unlimitedUpperlimit = Math.round(unlimitedUpperlimit);
				finalUpperlimit = Integer.toString((int) unlimitedUpperlimit);
				numericValue = Math.round(numericValue);
				balanceAmount = Integer.toString((int) numericValue);

			}
			else
			{
				// Session, purchase and simple duration values use Float.toString, so 5 shows as
				// "5.0".
				finalUpperlimit = Float.toString(unlimitedUpperlimit);
				balanceAmount = Float.toString(numericValue);
			}
		}
		else if (quantitytype.equalsIgnoreCase(DURATION))
		{
			// Duration maps are compared in whole minutes for progress, while the texts are built
			// from hours and minutes by sumDurationText.
			int total_conversion = 0;
			int consumed_Conversion = 0;
			int remaining_Conversion = 0;
			int roll_over_conversion = 0;

			// toTotalMinutes dereferences the map, so this relies on the forfeit map being
			// non-null.
			total_conversion = toTotalMinutes(amount_of_forfeit);
			unlimitedUpperlimitdur = total_conversion;
			roll_over_conversion = roll_over != null ? toTotalMinutes(roll_over)
					: 0;
			unlimitedUpperlimitdur = total_conversion + roll_over_conversion;

			// Both texts add the rollover's hours and minutes to the base map, matching the
			// numeric rule used for the other quantity types.
			finalUpperlimit = sumDurationText(amount_of_forfeit, roll_over);
			balanceAmount = sumDurationText(remaining_amount, roll_over);

			if (consumedAmount != null)
			{
				consumed_Conversion = toTotalMinutes(consumedAmount);
				final float consumedMinutes = Float.parseFloat(Integer
						.toString(consumed_Conversion));
				// With a limit of 120 minutes and 30 consumed, progress is 25; consumption at or
				// beyond the limit is then set to 100.
				convertedProgressValue = unlimitedUpperlimitdur != 0 ? (consumedMinutes / unlimitedUpperlimitdur) * 100
						: 0;

				// fully consumed shows a full bar
				if (consumed_Conversion >= unlimitedUpperlimitdur)
				{
					convertedProgressValue = 100;
				}
			}

			// A null remaining map counts as 0 minutes, which still shows the right box.
			remaining_Conversion = remaining_amount != null ? toTotalMinutes(remaining_amount)
					: 0;
			if (remaining_Conversion < 0)
			{
				detailsModel.setShowRightBox(false);
			}
			else
			{
				detailsModel.setShowRightBox(true);
			}
		}

		else
		{
			// Unknown quantity types get zeroed texts and no progress.
			finalUpperlimit = "0";
			balanceAmount = "0";
			convertedProgressValue = 0;
		}

		// Data limits already carry " MB" or " GB", so only the other types get their unit
		// attached here.
		if (!quantitytype.equalsIgnoreCase(DATAQUANTITY))
		{
			// Compares the localized unit, not the raw one; a match puts the euro resource string
			// before the number, and any other unit is appended after a space.
			if (unit.equalsIgnoreCase("euro")
					|| unit.equalsIgnoreCase("euro(s)"))
				finalUpperlimit = euroSymbol + finalUpperlimit;
			else
				finalUpperlimit = finalUpperlimit + " " + unit;
		}

		detailsModel.setUpperLimit(finalUpperlimit);
		detailsModel.setBalanceAmount(balanceAmount);
		detailsModel.setBalanceUnit(balanceunit);
		detailsModel.setmBalanceInfo(unitLeftText);
		detailsModel.setProgressDisplay(convertedProgressValue);

		// Only a raw unit of "MByte" shortens to "MB".
		if (unitTemp.equals("MB"))
		{
			// Takes the unit word after the number, so a limit of "2.05 GB" gives a lower limit of
			// "0 GB".
			if ((finalUpperlimit != null) & !TextUtils.isEmpty(finalUpperlimit))
				finalLowerlimit = "0 " + finalUpperlimit.split("\\s+")[1];
			else
				finalLowerlimit = "0 " + unitTemp;
		}
		else
		{
			// For example "HH:MI" gives "0 min".
			finalLowerlimit = "0 " + unitTemp;
		}

		detailsModel.setmLowerLimit(finalLowerlimit);

		return detailsModel;
	}

	/**
	 * A null unit throws a NullPointerException. "HH:MI" and "MByte" map to an empty string
	 * because the duration and MB/GB texts carry their own units; matching ignores case.
	 */
	public static String localizeUnit(String unit)
	{
		if (unit.equalsIgnoreCase("HH:MI") || unit.equalsIgnoreCase("MByte"))
		{
			unit = "";
		}
		else if (unit.equalsIgnoreCase("Euro"))
		{
			unit = euroSymbol;
		}
		else if (unit.equalsIgnoreCase("Message"))
		{
			unit = MMApplication.getInstance().getResources()
					.getString(R.string.sms_title);
		}
		else if (unit.equalsIgnoreCase("DAY"))
		{
			unit = MMApplication.getInstance().getResources()
					.getString(R.string.unit_day);
		}
		else
		{
			// Unrecognised units are returned unchanged, with the space resource string put in
			// front.
			unit = MMApplication.getInstance().getResources()
					.getString(R.string.space)
					+ unit;
		}

		return unit;
	}

	/**
	 * Gives the short label used for lower limits; units not listed are returned unchanged, and a
	 * null unit throws a NullPointerException.
	 */
	public static String shortenUnit(String unit)
	{
		if (unit.equalsIgnoreCase("HH:MI"))
		{
			unit = "min";
		}
		else if (unit.equalsIgnoreCase("MByte"))
		{
			unit = "MB";
		}
		else if (unit.equalsIgnoreCase("Euro"))
		{
			unit = euroSymbol;
		}
		else if (unit.equalsIgnoreCase("Message"))
		{
			unit = MMApplication.getInstance().getResources()
					.getString(R.string.sms_title);
		}

		return unit;
	}

	/**
	 * Adds the hours and minutes of both maps and formats the sum.
	 */
	public static String sumDurationText(HashMap data, HashMap rollover)
	{
		// Stays empty if any parse or cast below fails, because the catch at the end returns it as
		// it is.
		String displayDuration = "";

		try
		{
			Integer currentHours = 0;
			Integer hrsR = 0;
			Integer currentMinutes = 0;
			Integer minsR = 0;

			// A null map, or a missing key, counts as zero.
			if (data != null)
			{
				if (data.containsKey("hours"))
				{
					currentHours = Integer.parseInt((String) data.get("hours"));
				}
				if (data.containsKey("minutes"))
				{
					currentMinutes = Integer
							.parseInt((String) data.get("minutes"));
				}
			}

			if (rollover != null)
			{
				if (rollover.containsKey("hours"))
				{
					hrsR = Integer.parseInt((String) rollover
							.get("hours"));
				}
				if (rollover.containsKey("minutes"))
				{
					minsR = Integer.parseInt((String) rollover
							.get("minutes"));
				}
			}

			// Hours and minutes are summed separately before the minute carry below.
			currentHours = currentHours + hrsR;
			currentMinutes = currentMinutes + minsR;

			// Minutes above 60 carry whole hours: 1h50 plus 0h25 gives 1 hour and 75 minutes, then
			// 2 hours and 15 minutes.
			if (currentMinutes > 60)
			{
				// for currentMinutes that are rolled over
				int convert = (int) currentMinutes / 60;
				currentMinutes = currentMinutes % 60;
				currentHours = currentHours + convert;
			}

			// Output shapes: "0min", "45min", "2" + AppState.timeH + " 0min", or "2" +
			// AppState.timeH + " 15min".
			if (currentHours == 0 && currentMinutes == 0)
			{
				displayDuration = "0min";
			}
			else if (currentHours == 0)
			{
				displayDuration = currentMinutes.toString() + "min";
			}
			else if (currentMinutes == 0)
			{
				displayDuration = currentHours.toString()
						+ AppState.timeH
						+ " " + "0min";
			}
			else
			{
				displayDuration = currentHours.toString() + AppState.timeH
						+ " "
						+ currentMinutes.toString() + "min";
			}
		}
		catch (Exception e)
		{
			// Catches a NumberFormatException from non-numeric text and a ClassCastException from
			// values that are not Strings.
			e.printStackTrace();
		}

		return displayDuration;
	}

	/**
	 * Formats a single map with no carrying and no exception handling; the caller must pass a
	 * non-null map, and bad values throw to the caller.
	 */
	public static String formatHoursMinutes(HashMap durationTextMap)
	{
		String durationText = "";

		Integer hours = 0;
		Integer minutes = 0;

		// A missing hours or minutes key counts as zero.
		if (durationTextMap.containsKey("hours"))
		{
			hours = Integer.parseInt((String) durationTextMap.get("hours"));
		}
		if (durationTextMap.containsKey("minutes"))
		{
			minutes = Integer.parseInt((String) durationTextMap.get("minutes"));
		}

		// Uses the same four output shapes as sumDurationText.
		if (hours == 0 && minutes == 0)
		{
			durationText = "0min";
		}
		else if (hours == 0)
		{
			durationText = minutes.toString() + "min";
		}
		else if (minutes == 0)
		{
			durationText = hours.toString() + AppState.timeH + " " + "0min";
		}
		else
		{
			durationText = hours.toString() + AppState.timeH + " "
					+ minutes.toString() + "min";
		}

		return durationText;
	}

	/**
	 * Any missing key counts as zero; each value must be a numeric String, otherwise a
	 * ClassCastException or NumberFormatException reaches the caller.
	 */
	public static Integer toTotalMinutes(HashMap durationValueMap)
	{
		Integer hours = 0;
		Integer minutes = 0;
		Integer seconds = 0;
		Integer days = 0;
		Integer years = 0;
		Integer months = 0;
		Integer totalMinutes = 0;

		if (durationValueMap.containsKey("years"))
		{
			years = Integer.parseInt((String) durationValueMap.get("years"));
		}
		if (durationValueMap.containsKey("months"))
		{
			months = Integer.parseInt((String) durationValueMap.get("months"));
		}
		if (durationValueMap.containsKey("days"))
		{
			days = Integer.parseInt((String) durationValueMap.get("days"));
		}

		if (durationValueMap.containsKey("hours"))
		{
			hours = Integer.parseInt((String) durationValueMap.get("hours"));
		}

		if (durationValueMap.containsKey("minutes"))
		{
			minutes = Integer.parseInt((String) durationValueMap.get("minutes"));
		}

		if (durationValueMap.containsKey("seconds"))
		{
			seconds = Integer.parseInt((String) durationValueMap.get("seconds"));
		}

		// Seconds are reduced by integer division: hours "1", minutes "30" and seconds "90" give
		// 30 + 60 + 1 = 91.
		totalMinutes = minutes + hours * 60 + days * 24 * 60 + months * 30
				+ years * 365 + seconds / 60;
		return totalMinutes;
	}

	/**
	 * Runs the same summary and row-type formatting as getPostpaidBalance, but on models the
	 * caller already holds and without any database access; a null list gives an empty result.
	 */
	public synchronized static ArrayList<PostpaidDetailsModel> getPostpaidBalanceForSecondary(
			ArrayList<PostpaidDetailsModel> consumedBalanceList)
	{
		ArrayList<PostpaidDetailsModel> details = new ArrayList<PostpaidDetailsModel>();

		// Counts every item, skipped ones included, so only the first item becomes the summary
		// entry.
		int i = 0;
		if (consumedBalanceList != null)
		{
			for (PostpaidDetailsModel consumedBalanceListItem : consumedBalanceList)
			{
				PostpaidDetailsModel detailsModel = new PostpaidDetailsModel();

				// Each item is rebuilt into a new model through its getters and setters before
				// formatting.
				detailsModel
				.setmPreviousInvoiceClosing(consumedBalanceListItem
						.getmPreviousInvoiceClosing());
				detailsModel
				.setmNextInvoiceClosing(consumedBalanceListItem
						.getmNextInvoiceClosing());
				detailsModel
				.setmLastConsumptionProcessed(consumedBalanceListItem
						.getmLastConsumptionProcessed());
				detailsModel
				.setmBalanceDefinitionId(consumedBalanceListItem
						.getmBalanceDefinitionId());
				detailsModel
				.setIsRootBalance(consumedBalanceListItem
						.isRootBalance());
				detailsModel.setmName(consumedBalanceListItem
						.getmName());
				detailsModel
				.setmDescription(consumedBalanceListItem
						.getmDescription());
				detailsModel
				.setmUnit(consumedBalanceListItem.getmUnit());
				detailsModel
				.setMvalidUntil(consumedBalanceListItem
						.getMvalidUntil());
				detailsModel
				.setmCategory(consumedBalanceListItem.getmCategory());
				detailsModel.setmZone(consumedBalanceListItem
						.getmZone());
				detailsModel
				.setThrottledUsedAmount(consumedBalanceListItem
						.getThrottledUsedAmount());
				detailsModel
				.setBalanceType(consumedBalanceListItem
								.getBalanceType());
				detailsModel
				.setmUnlimited(consumedBalanceListItem.ismUnlimited());
				detailsModel
				.setmQuantityType(consumedBalanceListItem
						.getmQuantityType());

				detailsModel.setmConsumedAmount(consumedBalanceListItem
						.getmConsumedAmount());
				detailsModel
				.setmRemainingAmount(consumedBalanceListItem
						.getmRemainingAmount());
				detailsModel
				.setmAmountOfForfeit(consumedBalanceListItem
						.getmAmountOfForfeit());
				detailsModel.setmRollOver(consumedBalanceListItem
						.getmRollOver());
				detailsModel
				.setmAvailableAmount(consumedBalanceListItem
						.getmAvailableAmount());
				detailsModel
				.setSubscriptionPrice(consumedBalanceListItem
						.getSubscriptionPrice());


				// A null quantity type would throw a NullPointerException here; unlike
				// getPostpaidBalance, nothing in this method catches it.
				final String quantityType = detailsModel
						.getmQuantityType();
				PostpaidDetailsModel detailsModelformatted = null;

				// The summary entry and its billing period are computed exactly as in
				// getPostpaidBalance, including the nextInvoiceDate setting.
				if (i == 0)
				{
					detailsModelformatted = formatConsumedAmount(detailsModel);
					SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
					Date date = new Date(
							detailsModelformatted.getmNextInvoiceClosing());

					Calendar cal = Calendar.getInstance();
					cal.setTimeZone(TimeZone.getTimeZone("CET"));
					cal.setTime(date);
					cal.add(Calendar.MONTH, -1);
					String prevTxt = df.format(cal.getTime());

					cal.setTimeZone(TimeZone.getTimeZone("CET"));
					cal.setTime(date);
					cal.add(Calendar.DAY_OF_MONTH, -1);
					String nextTxt = null;
					nextTxt = df.format(cal.getTime());
					detailsModelformatted.setDisplayTopDate(prevTxt + " - "
							+ nextTxt);
					MUtility.setSetting(MMApplication.getInstance(),
							"nextInvoiceDate",
							detailsModelformatted.getmNextInvoiceClosing());
					details.add(detailsModelformatted);
				}
				else if (quantityType
						.equalsIgnoreCase(DATAQUANTITY)
						|| quantityType
						.equalsIgnoreCase(MESSAGEQUANTITY)
						|| quantityType
						.equalsIgnoreCase(MONETARYQUANTITY)
						|| quantityType
						.equalsIgnoreCase(DURATION)
						|| quantityType
						.equalsIgnoreCase(SESSIONQUANTITY)
						|| quantityType
						.equalsIgnoreCase(PURCHASEQUANTITY)
						|| quantityType
						.equalsIgnoreCase(SIMPLEDURATION)
						)
				{
					// check if the balance is unlimited
					if (detailsModel.ismUnlimited())
					{
						// unlimitted
						detailsModel.setRowType(1);
					}
					else if (detailsModel.getmAmountOfForfeit() == null)
					{
						detailsModel.setRowType(2);
					}
					else
					{
						// normal balance
						detailsModel.setRowType(0);
					}

					switch (detailsModel.getRowType())
					{
					case 0:
						detailsModelformatted = formatBalanceDetails(detailsModel);
						break;

					case 1:
					case 2:
						detailsModelformatted = formatConsumedAmount(detailsModel);

						detailsModelformatted.setShowRightBox(true);
						detailsModelformatted
								.setmLowerLimit(MMApplication
										.getInstance()
										.getResources()
										.getString(
												R.string.home_card_usage_unlimited));

						break;
					}
					// The last-consumption date and the short status follow the same CET
					// formatting as in getPostpaidBalance.
					Date date = new Date(
							detailsModelformatted
							.getmLastConsumptionProcessed());
					SimpleDateFormat format = new SimpleDateFormat(
							"dd/MM/yyyy HH:mm");
					format.setTimeZone(TimeZone.getTimeZone("CET"));
					final String dateString = format.format(date);
					final String[] dateArray = dateString.split(" ");
					final String dateStringFormatted = dateArray[0];
					final String timeStringFormatted = dateArray[1];

					detailsModelformatted
							.setLastStatus(dateStringFormatted);
					DateUtils.formatToShorterFormat(date);
					detailsModelformatted.setLastStatusShort(dateString);
					details.add(detailsModelformatted);
				}
				// Incremented for every item, including those whose quantity type is skipped.
				i++;
			}
		}
		// Contains the summary entry plus one entry for each later item with a known quantity
		// type.
		return details;
	}
}
