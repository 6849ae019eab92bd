/*
 * Converts KPI samples to and from a semicolon-separated text form, with one line per sample.
 * formatRecords wraps each row built by formatRow in an "IFS;" prefix and a ";;" suffix. After a
 * line is split on ';', the token index then equals the column number: index 1 is the sample type,
 * index 2 the phone reference and index N column N, up to 102. deserialize splits the text into
 * lines and tokens and sends each token through a typed parse helper into a KpiSample.Builder. Its
 * DeserializeResult carries either every parsed sample, or the first error with an empty list,
 * never a partial list. The codec has no fields, so calls do not affect one another.
 */
package com.v3d.equalcore;

import android.text.TextUtils;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.LineType;

import java.util.ArrayList;
import java.util.List;

/**
 * Writer and reader agree only through positions. A column added, removed or moved must be changed
 * in formatRow and in deserialize together, or every later field is read into the wrong setter.
 */
public final class KpiRecordCodec {
    // One line per sample: "IFS;<row>;;"
    public String formatRecords(List records) {
        StringBuilder builder = new StringBuilder();
        // The raw list is cast element by element, so every entry must be a KpiSample or the loop
        // throws ClassCastException. A null list throws NullPointerException, and an empty list
        // gives an empty string.
        for (KpiSample sample : (List<KpiSample>) records) {
            // The leading "IFS" token shifts the row one place right, which puts the sample type
            // at token 1 and column N at token N; deserialize never checks token 0.
            builder.append("IFS");
            builder.append(";");
            builder.append(formatRow(sample));
            // The two closing separators only add empty trailing fields, which String.split drops
            // on reading. The same trimming also drops any empty columns at the end of the row,
            // which is why the read helpers treat an index past the end as an absent value.
            builder.append(";");
            builder.append(";");
            // Records are separated by a single "\n", the delimiter deserialize splits on.
            builder.append("\n");
        }
        return builder.toString();
    }

    /**
     * Builds the 102 fields of one record, sample type first and column 102 last, with ';' between
     * fields and none at either end. Nothing is escaped, so a value whose string form contains ';'
     * or a line break would shift every later column when read back.
     */
    public final String formatRow(KpiSample sample) {
        StringBuilder builder = new StringBuilder();
        // The sample type and phone reference are appended directly, without toStringOrEmpty, and
        // deserialize requires both to parse as numbers; every later field may be empty.
        builder.append(sample.getSampleType());
        builder.append(";");
        builder.append(sample.getPhoneReference());
        builder.append(";");
        // The other columns pass through toStringOrEmpty, so a null becomes an empty field. When
        // read back, an empty numeric field fails to parse and returns null, while an empty string
        // field returns "" rather than null.
        builder.append(toStringOrEmpty(sample.getColumn3()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn4()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn5()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn6()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn7()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn8()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn9()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn10()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn11()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn12()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn13()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn14()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn15()));
        builder.append(";");
        // Columns 16, 19, 21 and 23 are always written empty, and deserialize reads no value from
        // them; they keep the following columns at their fixed indices.
        builder.append("");
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn17()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn18()));
        builder.append(";");
        builder.append("");
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn20()));
        builder.append(";");
        builder.append("");
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn22()));
        builder.append(";");
        builder.append("");
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn24()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn25()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn26()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn27()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn28()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn29()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn30()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn31()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn32()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn33()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn34()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn35()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn36()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn37()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn38()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn39()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn40()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn41()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn42()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn43()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn44()));
        builder.append(";");
        // Booleans are written as "true" or "false" and come back through Boolean.valueOf in
        // parseBoolean.
        builder.append(toStringOrEmpty(Boolean.valueOf(sample.isPrefDataRoamingEnabled())));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn46()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn47()));
        builder.append(";");
        builder.append(toStringOrEmpty(Boolean.valueOf(sample.isMobileDataEnabled())));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn49()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn50()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn51()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn52()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn53()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn54()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn55()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn56()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn57()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn58()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn59()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn60()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn61()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn62()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn63()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn64()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn65()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn66()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn67()));
        builder.append(";");
        // The line type is written as the code returned by EnumMappers.lineTypeToCode. deserialize
        // reads that field as an int, so only a code that prints as an integer maps back to the
        // same LineType.
        builder.append(toStringOrEmpty(EnumMappers.lineTypeToCode(sample.getLineType())));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn69()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn70()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn71()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn72()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn73()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn74()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn75()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn76()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn77()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn78()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn79()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn80()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn81()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn82()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn83()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn84()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn85()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn86()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn87()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn88()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn89()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn90()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn91()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn92()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn93()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn94()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn95()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn96()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn97()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn98()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn99()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn100()));
        builder.append(";");
        builder.append(toStringOrEmpty(sample.getColumn101()));
        builder.append(";");
        // The row ends here with no separator; formatRecords appends the closing ";;" and the line
        // break.
        builder.append(toStringOrEmpty(sample.getColumn102()));
        return builder.toString();
    }

    /**
     * Turns null into an empty field and anything else into String.valueOf. For example,
     * Boolean.TRUE gives "true" and a Double 3.0 gives "3.0", which parseDoubleOrNull reads back
     * as 3.0.
     */
    public final String toStringOrEmpty(Object object) {
        return object == null ? "" : String.valueOf(object);
    }

    /**
     * Reads text produced by formatRecords, and a null or empty string is a success with an empty
     * list. Each line becomes one sample, in input order. The first exception on any line stops
     * parsing and is returned instead.
     */
    public DeserializeResult deserialize(String dataString) {
        ArrayList<KpiSample> kpiList = new ArrayList<>();
        if (TextUtils.isEmpty(dataString)) {
            return new DeserializeResult(null, kpiList);
        }
        // String.split drops trailing empty strings, so a final "\n" adds no line. A blank line
        // between two records, however, yields a single empty token; reading its sample type then
        // throws and fails the whole call.
        for (String part : dataString.split("\n")) {
            // A full line gives 103 tokens: the "IFS" prefix at index 0 and columns 1 to 102.
            // Trailing empty fields are dropped, so tokens.length is often smaller, and the
            // nullable helpers answer null for any index past the end.
            String[] tokens = part.split(";");
            try {
                // These two are the only required fields. parseInteger and parseDouble check
                // neither bounds nor format, so a short line, or text such as "IFS;x;1.0", throws
                // (here NumberFormatException) and ends in the catch below.
                int sampleType = parseInteger(tokens, 1).intValue();
                Double phoneReference = parseDouble(tokens, 2);
                // The third argument is the clock time at parsing, not a value from the line, so
                // it differs between two reads of the same input.
                KpiSample.Builder builder = new KpiSample.Builder(sampleType, phoneReference, System.currentTimeMillis());
                builder.setColumn94(parseIntOrNull(tokens, 94));
                builder.setColumn3(parseDoubleOrNull(tokens, 3));
                builder.setColumn4(parseDoubleOrNull(tokens, 4));
                builder.setColumn5(parseDoubleOrNull(tokens, 5));
                builder.setColumn6(parseString(tokens, 6));
                builder.setColumn7(parseIntOrNull(tokens, 7));
                builder.setColumn8(parseIntOrNull(tokens, 8));
                builder.setColumn10(parseIntOrNull(tokens, 10));
                builder.setColumn9(parseIntOrNull(tokens, 9));
                builder.setColumn11(parseIntOrNull(tokens, 11));
                builder.setColumn12(parseIntOrNull(tokens, 12));
                builder.setColumn13(parseIntOrNull(tokens, 13));
                builder.setColumn14(parseIntOrNull(tokens, 14));
                builder.setColumn15(parseIntOrNull(tokens, 15));
                builder.setColumn17(parseIntOrNull(tokens, 17));
                builder.setColumn18(parseFloat(tokens, 18));
                builder.setColumn20(parseFloat(tokens, 20));
                builder.setColumn22(parseFloat(tokens, 22));
                builder.setColumn24(parseString(tokens, 24));
                builder.setColumn25(parseString(tokens, 25));
                builder.setColumn26(parseIntOrNull(tokens, 26));
                builder.setColumn27(parseString(tokens, 27));
                builder.setColumn28(parseString(tokens, 28));
                builder.setColumn29(parseIntOrNull(tokens, 29));
                builder.setColumn30(parseIntOrNull(tokens, 30));
                builder.setColumn31(parseIntOrNull(tokens, 31));
                builder.setColumn32(parseString(tokens, 32));
                builder.setColumn36(parseLong(tokens, 36));
                builder.setColumn38(parseIntOrNull(tokens, 38));
                builder.setColumn39(parseIntOrNull(tokens, 39));
                builder.setColumn40(parseIntOrNull(tokens, 40));
                builder.setColumn41(parseIntOrNull(tokens, 41));
                builder.setColumn42(parseIntOrNull(tokens, 42));
                builder.setColumn43(parseIntOrNull(tokens, 43));
                builder.setColumn44(parseIntOrNull(tokens, 44));
                // A missing column gives null, which is stored as false. Boolean.valueOf maps any
                // text other than "true" (in any case) to false, so an empty or unexpected field
                // also ends as false.
                Boolean isPrefDataRoamingEnabled = parseBoolean(tokens, 45);
                builder.setPrefDataRoamingEnabled(isPrefDataRoamingEnabled == null ? false : isPrefDataRoamingEnabled.booleanValue());
                builder.setColumn46(parseIntOrNull(tokens, 46));
                builder.setColumn47(parseIntOrNull(tokens, 47));
                Boolean isMobileDataEnabled = parseBoolean(tokens, 48);
                builder.setMobileDataEnabled(isMobileDataEnabled == null ? false : isMobileDataEnabled.booleanValue());
                builder.setColumn49(parseIntOrNull(tokens, 49));
                builder.setColumn50(parseIntOrNull(tokens, 50));
                builder.setColumn51(parseIntOrNull(tokens, 51));
                builder.setColumn52(parseIntOrNull(tokens, 52));
                builder.setColumn53(parseIntOrNull(tokens, 53));
                builder.setColumn54(parseIntOrNull(tokens, 54));
                // Column 55 keeps the Boolean as parsed, so it is null only when the line ends
                // before index 55.
                builder.setColumn55(parseBoolean(tokens, 55));
                builder.setColumn56(parseIntOrNull(tokens, 56));
                builder.setColumn57(parseIntOrNull(tokens, 57));
                builder.setColumn58(parseIntOrNull(tokens, 58));
                builder.setColumn59(parseIntOrNull(tokens, 59));
                builder.setColumn60(parseIntOrNull(tokens, 60));
                builder.setColumn61(parseIntOrNull(tokens, 61));
                builder.setColumn62(parseIntOrNull(tokens, 62));
                builder.setColumn63(parseIntOrNull(tokens, 63));
                builder.setColumn64(parseIntOrNull(tokens, 64));
                builder.setColumn65(parseString(tokens, 65));
                builder.setColumn66(parseString(tokens, 66));
                builder.setColumn67(parseString(tokens, 67));
                Integer lineType = parseIntOrNull(tokens, 68);
                // A missing or non-integer code becomes LineType.UNKNOWN instead of failing the
                // line.
                LineType line = lineType != null ? EnumMappers.lineTypeFromCode(lineType.intValue()) : LineType.UNKNOWN;
                builder.setLineType(line);
                builder.setColumn69(parseLong(tokens, 69));
                builder.setColumn70(parseLong(tokens, 70));
                builder.setColumn71(parseDoubleOrNull(tokens, 71));
                builder.setColumn72(parseDoubleOrNull(tokens, 72));
                builder.setColumn73(parseLong(tokens, 73));
                builder.setColumn74(parseLong(tokens, 74));
                builder.setColumn75(parseLong(tokens, 75));
                builder.setColumn76(parseLong(tokens, 76));
                builder.setColumn77(parseLong(tokens, 77));
                builder.setColumn78(parseLong(tokens, 78));
                builder.setColumn79(parseString(tokens, 79));
                builder.setColumn80(parseString(tokens, 80));
                builder.setColumn81(parseDoubleOrNull(tokens, 81));
                builder.setColumn82(parseIntOrNull(tokens, 82));
                builder.setColumn83(parseIntOrNull(tokens, 83));
                builder.setColumn84(parseIntOrNull(tokens, 84));
                builder.setColumn85(parseIntOrNull(tokens, 85));
                builder.setColumn86(parseIntOrNull(tokens, 86));
                builder.setColumn87(parseString(tokens, 87));
                builder.setColumn88(parseString(tokens, 88));
                builder.setColumn89(parseDoubleOrNull(tokens, 89));
                builder.setColumn90(parseLong(tokens, 90));
                builder.setColumn91(parseLong(tokens, 91));
                builder.setColumn92(parseLong(tokens, 92));
                builder.setColumn93(parseLong(tokens, 93));
                builder.setColumn94(parseIntOrNull(tokens, 94));
                builder.setColumn95(parseIntOrNull(tokens, 95));
                builder.setColumn96(parseIntOrNull(tokens, 96));
                builder.setColumn97(parseIntOrNull(tokens, 97));
                builder.setColumn98(parseIntOrNull(tokens, 98));
                builder.setColumn99(parseIntOrNull(tokens, 99));
                builder.setColumn100(parseIntOrNull(tokens, 100));
                builder.setColumn101(parseIntOrNull(tokens, 101));
                builder.setColumn102(parseIntOrNull(tokens, 102));
                KpiSample sample = builder.build();
                kpiList.add(sample);
            } catch (Exception reason) {
                EQLog.w("V3D-KPI-POSTPROCESSING", "Failed to deserialize sample results fo reason = " + reason);
                // Samples parsed from earlier lines are discarded, so callers must check isSuccess
                // rather than rely on a non-empty list.
                return new DeserializeResult(reason, new ArrayList());
            }
        }
        DeserializeResult deserializeResult = new DeserializeResult(null, kpiList);
        return deserializeResult;
    }

    /**
     * Returns the raw token without trimming, and null only when the line has too few tokens; an
     * empty field therefore reads back as "", not null.
     */
    public final String parseString(String[] tokens, int column) {
        String result;
        if (tokens.length > column) {
            result = tokens[column];
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Trims, then throws ArrayIndexOutOfBoundsException for a column past the end and
     * NumberFormatException for text that is not a decimal int. For example, " 7 " gives 7, while
     * "7.0" throws.
     */
    public final Integer parseInteger(String[] tokens, int column) {
        return Integer.valueOf(tokens[column].trim());
    }

    /**
     * Returns null for a missing column or any text Long.valueOf rejects, including an empty field
     * and values outside the long range. The token is not trimmed, so "12" gives 12 but " 12"
     * gives null.
     */
    public final Long parseLong(String[] tokens, int column) {
        if (tokens.length <= column) {
            return null;
        }
        try {
            Long result = Long.valueOf(tokens[column]);
            return result;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Same rules as parseLong, for int: "42" gives 42, while "", " 42", "4.2" and "2147483648" all
     * give null.
     */
    public final Integer parseIntOrNull(String[] tokens, int column) {
        if (tokens.length <= column) {
            return null;
        }
        try {
            Integer result = Integer.valueOf(tokens[column]);
            return result;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Trims before parsing and gives null for a missing column or unparsable text; Float.valueOf
     * also accepts forms such as "1e3" or "NaN".
     */
    public final Float parseFloat(String[] tokens, int column) {
        if (tokens.length <= column) {
            return null;
        }
        try {
            Float result = Float.valueOf(tokens[column].trim());
            return result;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Returns null only when the column is missing. Any present token gives TRUE if it equals
     * "true" ignoring case, and FALSE otherwise.
     */
    public final Boolean parseBoolean(String[] tokens, int column) {
        if (tokens.length <= column) {
            return null;
        }
        try {
            Boolean result = Boolean.valueOf(tokens[column]);
            return result;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * A required field, like parseInteger: trims, then throws for a missing column or for text
     * that is not a number.
     */
    public final Double parseDouble(String[] tokens, int column) {
        return Double.valueOf(tokens[column].trim());
    }

    /**
     * Returns null for a missing column or unparsable text. No trim happens here, but
     * Double.valueOf itself ignores surrounding whitespace, so " 1.5" still gives 1.5.
     */
    public final Double parseDoubleOrNull(String[] tokens, int column) {
        if (tokens.length <= column) {
            return null;
        }
        try {
            Double result = Double.valueOf(tokens[column]);
            return result;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Result of deserialize. A null error means success, with samples holding every parsed sample;
     * otherwise error is the first exception met and samples is empty. As a non-static inner
     * class, each instance is tied to a KpiRecordCodec instance.
     */
    public class DeserializeResult {
        public final Throwable error;
        public final ArrayList<KpiSample> samples;

        /**
         * Stores the list as given, without copying it.
         */
        public DeserializeResult(Throwable error, ArrayList samples) {
            this.error = error;
            this.samples = samples;
        }

        public Throwable getError() {
            return this.error;
        }

        /**
         * Returns the stored list itself, so a caller's changes to it are visible to any other
         * holder of this result.
         */
        public ArrayList<KpiSample> getSamples() {
            return this.samples;
        }

        /**
         * True whenever no error was recorded, including the case of empty input with no samples.
         */
        public boolean isSuccess() {
            return this.error == null;
        }
    }
}
