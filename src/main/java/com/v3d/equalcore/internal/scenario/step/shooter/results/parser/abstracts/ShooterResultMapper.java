package com.v3d.equalcore.internal.scenario.step.shooter.results.parser.abstracts;

import android.net.Uri;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.equalcore.TestParameters;
import com.v3d.equalcore.ShooterResultValues;
import com.v3d.equalcore.internal.kpi.part.ShooterKpiPart;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Abstract class to parse shooter results
 */
public abstract class ShooterResultMapper {

    /*
     * Mapping between custom field name and remote config keys
     */
    public static final Map<String, String> customFieldMapping = new HashMap<String, String>() {
        {
            // Each DA_CUSTOM_FIELD_n maps to the remote parameter with the same index n, for n
            // from 1 to 15; names outside this map can only be resolved from the shooter result.
            put("DA_CUSTOM_FIELD_1", "mscore_custom_string_1");
            put("DA_CUSTOM_FIELD_2", "mscore_custom_string_2");
            put("DA_CUSTOM_FIELD_3", "mscore_custom_string_3");
            put("DA_CUSTOM_FIELD_4", "mscore_custom_string_4");
            put("DA_CUSTOM_FIELD_5", "mscore_custom_string_5");
            put("DA_CUSTOM_FIELD_6", "mscore_custom_string_6");
            put("DA_CUSTOM_FIELD_7", "mscore_custom_string_7");
            put("DA_CUSTOM_FIELD_8", "mscore_custom_string_8");
            put("DA_CUSTOM_FIELD_9", "mscore_custom_string_9");
            put("DA_CUSTOM_FIELD_10", "mscore_custom_string_10");
            put("DA_CUSTOM_FIELD_11", "mscore_custom_string_11");
            put("DA_CUSTOM_FIELD_12", "mscore_custom_string_12");
            put("DA_CUSTOM_FIELD_13", "mscore_custom_string_13");
            put("DA_CUSTOM_FIELD_14", "mscore_custom_string_14");
            put("DA_CUSTOM_FIELD_15", "mscore_custom_string_15");
        }
    };

    /**
     * <p>Fill shooter final kpi part with the final result of the shooter test</p>
     * @param shooterResultValues the result of the shooter test
     * @param testParameters the test parameters
     * @param kpiAnonymousFilter the anonymous filter
     * @param kpiPart The shooter kpi part to be filled
     * @param isChartGeneretionEnabled <code>true</code> means that the generation of chart URLs is enabled, <code>false</code> otherwise.
     */
    public abstract void fillKpiPart(ShooterKpiPart kpiPart, ShooterResultValues shooterResultValues, TestParameters testParameters, KpiAnonymousFilter kpiAnonymousFilter, boolean isChartGeneretionEnabled);


    /**
     * Rescale the shooter score between 1 and 5
     *
     * @param value localize score between 1 and 4.4
     * @return rescale score between 1 and 5, or null if the value is out of range
     */
    public Float rescaleScore(float value) {
        // Bounds are inclusive; any value outside them, including NaN, gives null rather than a
        // clamped score.
        if (value >= 1 && value <= 4.4f) {
            // Linear map of [1, 4.4] onto [1, 5], the range EQShooterData and EQScoringData give:
            // 1 stays 1, 4.4 becomes 5, and 2.7 (the midpoint) becomes 3.
            return (value - 1) * 4 / 3.4f + 1;
        }
        return null;
    }

    /**
     * Round a float with the expected number of digits after the decimal point
     *
     * @param value the value to round
     * @param digitsAfterThePoint the number of digits to keep after the decimal point
     * @return the rounded value, or null if the value is null or the number of digits is not positive
     */
    @SuppressWarnings("WeakerAccess")
    public Float roundFloat(Float value, int digitsAfterThePoint) {
        if (value != null && digitsAfterThePoint > 0) {
            // The pattern "#." plus n '#' keeps at most n decimals with no trailing zeros; with n
            // = 2, 3.14159 formats as "3.14".
            StringBuilder sb = new StringBuilder("#.");
            for (int i = 0; i < digitsAfterThePoint; i++) {
                sb.append("#");
            }
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.getDefault());
            // The separator is forced to '.' so that the formatted text can be parsed back by
            // Float.valueOf, which rejects a locale comma.
            otherSymbols.setDecimalSeparator('.');
            DecimalFormat df = new DecimalFormat(sb.toString(), otherSymbols);
            String format = df.format(value);
            try {
                // Values such as NaN or infinity format to text that Float.valueOf cannot parse,
                // so the unrounded value is returned.
                value = Float.valueOf(format);
            } catch (NumberFormatException e) {
                //Do nothing, value will stay untouched
            }
            return value;
        }
        return null;
    }

    /**
     * Round a double with the expected number of digits after the decimal point
     *
     * @param value the value to round
     * @param digitsAfterThePoint the number of digits to keep after the decimal point
     * @return the rounded value, or null if the value is null or the number of digits is not positive
     */
    @SuppressWarnings("WeakerAccess")
    public Double roundDouble(Double value, int digitsAfterThePoint) {
        // Same rules as roundFloat; a digit count of zero or less gives null instead of an integer
        // rounding.
        if (value != null && digitsAfterThePoint > 0) {
            StringBuilder sb = new StringBuilder("#.");
            for (int i = 0; i < digitsAfterThePoint; i++) {
                sb.append("#");
            }
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.getDefault());
            otherSymbols.setDecimalSeparator('.');
            DecimalFormat df = new DecimalFormat(sb.toString(), otherSymbols);
            String format = df.format(value);
            try {
                // An unparseable formatted string leaves the original value in place.
                value = Double.valueOf(format);
            } catch (NumberFormatException e) {
                //Do nothing
            }
            return value;
        }
        return null;
    }

    /**
     * Resolve custom field by using SDK result OR remote config parameters
     *
     * @param customFieldName    the custom field name
     * @param shooterResultValue the shooter result
     * @param testParameters     the testParameters
     * @return <code>String</code> value or null
     */
    @SuppressWarnings("WeakerAccess")
    public String resolveCustomField(String customFieldName, ShooterResultValues shooterResultValue, TestParameters testParameters) {

        // A value already present in the shooter result takes precedence
        String mobileScoreValue = shooterResultValue.getString(customFieldName);
        // The shooter result is checked first, so a remote parameter never overrides a value it
        // already supplies.
        if (mobileScoreValue != null) {
            return mobileScoreValue;
        }

        // Load correct remote parameters name
        String remoteParameterKey = customFieldMapping.get(customFieldName);

        // Check if we have this value in remote parameters
        if (remoteParameterKey != null) {
            // Remote parameter values are stored URL-encoded, so they are decoded below; for
            // example "a%20b" becomes "a b".
            String fieldFromTestParameters = (String) testParameters.getParameters().get(remoteParameterKey);
            if (fieldFromTestParameters != null) {
                try {
                    // Explicitly decode parameters
                    return URLDecoder.decode(fieldFromTestParameters, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a required charset on Java, so this branch only satisfies the
                    // checked exception.
                    return null;
                }
            }
        }

        // No value has been found
        return null;
    }

    /**
     * Build the chart URL
     *
     * @param chartName The name of the chart
     * @param chartFormatName The name of the chart format
     * @param testParameters Test plan parameters
     * @return The URL, can be null if it's not possible to build it
     */
    @SuppressWarnings("CharsetObjectCanBeUsed")
    public String buildChartUrl(String chartName, String chartFormatName, TestParameters testParameters) {
        String result;

        try {
            // The server URL is built from the test name and port, so a name without a scheme
            // throws MalformedURLException and no chart URL is built.
            URL serverURL = new URL(testParameters.getName() + ":" + testParameters.getPort());
            URL chartBaseURLLink = testParameters.getUrl();

            if (chartBaseURLLink != null) {
                // Result is not used
                chartBaseURLLink.getPath().split("/", 0);

                // Generate chart URL according to path
                Uri.Builder chartUrlBuilder = new Uri.Builder();
                // Only the host is kept as the authority; any port or user info in the base URL is
                // dropped.
                chartUrlBuilder.scheme(chartBaseURLLink.getProtocol()).encodedAuthority(chartBaseURLLink.getHost());
                // Remove the first path (empty value)
                if (chartBaseURLLink.getPath() != null && !chartBaseURLLink.getPath().isEmpty()) {
                    // getPath starts with '/', so the first character is removed before appending;
                    // "/base/api" becomes "base/api".
                    chartUrlBuilder.appendEncodedPath(chartBaseURLLink.getPath().substring(1));
                }
                // The resulting path is <base path>/ws/6/mScoreChart/<format>/<chart>, with each
                // appended segment encoded by the builder.
                chartUrlBuilder.appendPath("ws").appendPath(String.valueOf(6));

                // Define common values
                chartUrlBuilder.appendPath("mScoreChart").appendPath(chartFormatName).appendPath(chartName);

                //Define a "server" param
                chartUrlBuilder.appendQueryParameter("server", serverURL.toString());

                // Build chart URL
                result = chartUrlBuilder.toString();
            } else {
                // No base URL available
                result = null;
            }
        } catch (MalformedURLException e) {
            // Invalid server URL
            result = null;
        }
        return result;
    }
}
