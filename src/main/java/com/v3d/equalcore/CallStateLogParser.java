/*
 * Reads logcat through a LogcatReader filtered to the RILJ tag and turns three kinds of lines into
 * voice-call events for a VoiceMessageHandler. The constructor registers regex listeners, and each
 * static on* callback forwards to a parse method on the given instance. Call-list lines become
 * VoiceCallInfo lists sent with sendLogs. Failure lines become integer codes (sendCallIds) or text
 * causes (sendErrors), with sendEndAllCalls when a parse finds nothing. Call-progress lines are
 * rewritten into the other two shapes and reparsed. The latest codes, causes and their timestamp
 * stay in shared fields that getErrorCodes and getFailReasons hand out as copies.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.text.TextUtils;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.VoiceKpiProvider.VoiceMessageHandler;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.provider.impl.voice.utils.VoiceCallState;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CallStateLogParser
{
    // Listener use to send our informations
    public VoiceMessageHandler listener;

    // The LogcatReader use to get the logs
    public LogcatReader logMonitor;

    // List of vendor causes
    public ArrayList vendorCauses = null;

    // Current timestamp set for the error codes / vendor causes
    public long errorTimestamp;

    // List of call failure codes
    public ArrayList callCodes = null;

    public CallStateLogParser(Context context, VoiceMessageHandler listener)
    {
        this.listener = listener;
        // The filter spec shows all RILJ priorities and silences every other tag ("*:S"), so the
        // listeners see only RILJ lines.
        logMonitor = new LogcatReader(context, "radio", new String[] {"RILJ:*", "*:S" }, true);
        // Matches debug-level RILJ lines that report a GET_CURRENT_CALLS response; the whole line
        // goes to parseCurrentCalls.
        logMonitor.addListener(".*D/RILJ .*< GET_CURRENT_CALLS.*", new KpiEventCallback()
        {
            @Override
            public void onEvent(long timestamp, String message)
            {
                onCurrentCalls(CallStateLogParser.this, timestamp, message);
            }
        });

        logMonitor.addListener(".*D/RILJ .*< LAST_CALL_FAIL_CAUSE.*", new KpiEventCallback()
        {
            @Override
            public void onEvent(long timestamp, String message)
            {
                // A LAST_CALL_FAIL_CAUSE response is routed by the class name it mentions. A
                // LastCallFailCause object carries causeCode and vendorCause fields, a
                // CommandException carries an error token, and anything else is read as a braced
                // list of numbers. The LastCallFailCause test comes first, so a line naming both
                // classes goes to parseCauseCodeAndVendor.
                if(message.contains("com.android.internal.telephony.LastCallFailCause"))
                {
                    onCauseCodeFailure(CallStateLogParser.this, timestamp, message);
                }
                else if(message.contains("com.android.internal.telephony.CommandException"))
                {
                    onCommandException(CallStateLogParser.this, timestamp, message);
                }
                else
                {
                    onLastCallFailCause(CallStateLogParser.this, timestamp, message);
                }
            }
        });

        // Call-progress lines are matched at verbose level, unlike the two debug-level patterns
        // above.
        logMonitor.addListener(".*V/RILJ .*< UNSOL_CALL_PROGRESS_INFO.*", new KpiEventCallback()
        {
            @Override
            public void onEvent(long timestamp, String message)
            {
                onCallProgressInfo(CallStateLogParser.this, timestamp, message);
            }
        });
    }

    // ------------ CALL BACK
    public static void onCommandException(CallStateLogParser self, long timestamp, String message)
    {
        self.parseCommandExceptions(timestamp, message);
    }

    public static void onLastCallFailCause(CallStateLogParser self, long timestamp, String message)
    {
        self.parseLastCallFailCause(timestamp, message);
    }

    public static void onCauseCodeFailure(CallStateLogParser self, long timestamp, String message)
    {
        self.parseCauseCodeAndVendor(timestamp, message);
    }

    public static void onCallProgressInfo(CallStateLogParser self, long timestamp, String message)
    {
        self.parseCallProgressInfo(timestamp, message);
    }

    public static void onCurrentCalls(CallStateLogParser self, long timestamp, String message)
    {
        self.parseCurrentCalls(timestamp, message);
    }


    // PARSING

    public final void parseCommandExceptions(long timestamp, String message)
    {
        EQLog.v("V3D-EQ-VOICE-SLM", "Found LAST_CALL_FAIL_CAUSE : " + message);
        // The lazy group captures the token between the space after the colon and the next space.
        // For example, "...CommandException: RADIO_NOT_AVAILABLE ..." gives "RADIO_NOT_AVAILABLE",
        // while a token with no trailing space is not matched.
        Pattern pattern = Pattern.compile("CommandException:( .*? )");
        Matcher matcherCode = pattern.matcher(message);
        ArrayList newVendorCauses = new ArrayList();
        while(matcherCode.find())
        {
            try
            {
                // Removes the spaces the group includes on both sides of the token.
                String codeError = matcherCode.group(1).replaceAll("\\s+", "");
                newVendorCauses.add(codeError);
            }
            catch(Exception e)
            {
                EQLog.w("V3D-EQ-VOICE-SLM", "Can't parse codeError : " + e.getMessage());
            }
        }
        // The tokens are stored as vendor causes, not call codes, and replace any earlier list
        // even when empty; callCodes is left as it was.
        vendorCauses = newVendorCauses;
        errorTimestamp = timestamp;
        if (newVendorCauses.size() > 0)
        {
            listener.sendErrors(newVendorCauses);
        }
        else
        {
            listener.sendEndAllCalls();
        }
    }


    public final void parseLastCallFailCause(long timestamp, String message)
    {
        EQLog.v("V3D-EQ-VOICE-SLM", "Found LAST_CALL_FAIL_CAUSE (" + message + ")");
        // Only the first braced block is read, and DOTALL lets it span line breaks. For example,
        // "< LAST_CALL_FAIL_CAUSE {16}" yields [16], and "{16, x, 31}" yields [16, 31] with x
        // logged and skipped.
        final Pattern pattern = Pattern.compile("\\{(.*?)\\}", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        Matcher matcher = pattern.matcher(message);
        ArrayList newCallCodes = new ArrayList();
        if (matcher.find())
        {
            String callFail = matcher.group(1);

            // Empty braces "{}" end with an empty list, which is still sent below.
            if (callFail == null || TextUtils.isEmpty(callFail))
            {
                EQLog.w("V3D-EQ-VOICE-SLM", "Reason for the failure call found but is empty");
            }
            else
            {
                if (callFail.indexOf(",") != -1)
                {
                    // Several codes separated by commas
                    EQLog.i("V3D-EQ-VOICE-SLM", "More than one code has returned from the radio (" + callFail + ")");
                    String[] elements = callFail.split(",");
                    for (String element : elements)
                    {
                        try
                        {
                            int number = Integer.parseInt(element.trim());
                            newCallCodes.add(number);
                        }
                        catch (Exception e)
                        {
                            EQLog.i("V3D-EQ-VOICE-SLM", "The code returned isn't a number (" + element + ")");
                        }
                    }
                }
                else
                {
                    try
                    {
                        // On a non-numeric value nothing is added, so the list stays empty.
                        int number = Integer.parseInt(callFail.trim());
                        newCallCodes.add(number);
                    }
                    catch (Exception e)
                    {
                        EQLog.i("V3D-EQ-VOICE-SLM", "The code returned isn't a number (" + callFail + "), force to -1");
                    }
                }
            }
        }
        else
        {
            EQLog.w("V3D-EQ-VOICE-SLM", "No reason found for this call fail");
        }

        // Unlike the other parsers, this one always calls sendCallIds, even with an empty list,
        // and never sendEndAllCalls. It replaces callCodes but leaves vendorCauses alone.
        callCodes = newCallCodes;
        errorTimestamp = timestamp;
        listener.sendCallIds(newCallCodes);

    }

    public final void parseCauseCodeAndVendor(long timestamp, String message)
    {
        EQLog.v("V3D-EQ-VOICE-SLM", "Found LAST_CALL_FAIL_CAUSE : " + message);

        // Data to return
        ArrayList newVendorCauses = new ArrayList();
        ArrayList newCodeErrors = new ArrayList();

        // causeCode takes one space-delimited token, which is parsed as an int below.
        Pattern pattern = Pattern.compile("causeCode:( .*? )");
        Matcher matcherCode = pattern.matcher(message);

        // This group matches only when the token's trailing space is directly followed by "[", and
        // it keeps the surrounding spaces, so "vendorCause: ABC [" stores " ABC ".
        Pattern pattern2 = Pattern.compile("vendorCause:( .*? )\\[");
        Matcher matcherCode2 = pattern2.matcher(message);

        // Fill vendor cause
        while(matcherCode2.find())
        {
            try
            {
                String vendorCause = matcherCode2.group(1);
                // A literal "null" vendor cause is dropped, so a line whose only vendorCause is
                // null yields an empty list.
                if (!vendorCause.trim().equals(("null")))
                {
                    newVendorCauses.add(vendorCause);
                }
            }
            catch(Exception e)
            {
                EQLog.w("V3D-EQ-VOICE-SLM", "Can't parse vendorCause : " + e.getMessage());
            }
        }
        // Fill code error list
        while(matcherCode.find())
        {
            try
            {
                String codeError = matcherCode.group(1).replaceAll("\\s+", "");
                // Non-numeric codes throw here and are logged and skipped.
                int code = Integer.parseInt(codeError);
                newCodeErrors.add(code);
            }
            catch(Exception e)
            {
                EQLog.w("V3D-EQ-VOICE-SLM", "Can't parse codeError : " + e.getMessage());
            }
        }

        // Both saved lists are replaced together, and either may be empty.
        vendorCauses = newVendorCauses;
        callCodes = newCodeErrors;
        errorTimestamp = timestamp;

        // The two lists are reported independently, codes first, and each empty list triggers its
        // own sendEndAllCalls.
        if (newCodeErrors.size() > 0)
        {
            listener.sendCallIds(newCodeErrors);
        }
        else
        {
            listener.sendEndAllCalls();
        }

        if (newVendorCauses.size() > 0)
        {
            listener.sendErrors(newVendorCauses);
        }
        else
        {
            listener.sendEndAllCalls();
        }


    }

    public final void parseCallProgressInfo(long timestamp, String message)
    {
        EQLog.v("V3D-EQ-VOICE-SLM", "Found UNSOL_CALL_PROGRESS_INFO : " + message);
        StringBuilder kpi = new StringBuilder();

        // Needs ten comma-separated fields inside braces, with group 4 as the tenth field, taken
        // as the failure code. Each match is wrapped in a synthetic LAST_CALL_FAIL_CAUSE line such
        // as "...< LAST_CALL_FAIL_CAUSE {31}" and reparsed by parseLastCallFailCause.
        Pattern pattern = Pattern.compile("\\{(.*?),(.*?),.*?,.*?,.*?,(.*?),.*?,.*?,.*?,(.*?)\\}", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        Matcher matcher = pattern.matcher(message);
        boolean findEnd = false;

        while (matcher.find())
        {
            // The header copies the shape of a RILJ line; parseLastCallFailCause reads only the
            // braced part.
            kpi.append("D/RILJ    (  188): [0675]< LAST_CALL_FAIL_CAUSE {");
            kpi.append(matcher.group(4).trim());
            kpi.append("}");
            parseLastCallFailCause(timestamp,kpi.toString());
            // Any ten-field match means the line is handled as a failure, so the call-list rebuild
            // below is skipped.
            findEnd = true;
        }

        if (!findEnd)
        {
            // Fallback for nine-field entries. Field 2 is a numeric state code, field 3 is
            // compared with "0", and fields 1 and 8 are copied into the rebuilt entry.
            Pattern pattern1 = Pattern.compile("\\{(.*?),(.*?),(.*?),(.*?),(.*?),(.*?),(.*?),(.*?),(.*?)\\}", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            Matcher matcher1 = pattern1.matcher(message);

            String state;
            while (matcher1.find())
            {
                // The numbers map to state names that parseCurrentCalls recognises, and any other
                // code gives an empty state. A non-numeric field throws NumberFormatException,
                // which is not caught here.
                switch (Integer.parseInt(matcher1.group(2).trim()))
                {
                    case 1:
                        state = "HOLDING";
                        break;
                    case 2:
                        state = "ALERTING";
                        break;
                    case 3:
                        state = "DIALING";
                        break;
                    case 6:
                        state = "ACTIVE";
                        break;
                    case 131:
                        state = "WAITING";
                        break;
                    default:
                        state = "";
                }


            // Only entries whose third field is 0 are rebuilt as current calls
            if ("0".equals(matcher1.group(3).trim()))
            {
                // Builds an entry with twelve comma-separated fields so that parseCurrentCalls'
                // pattern fits it: id, state, toa, three blanks, "vo" as the seventh field (which
                // passes that method's voice filter), then five blanks. For example, id 1 with
                // code 3 and toa 129 gives "[id=1,DIALING, toa=129, , , ,vo, , , , , ] ".
                kpi.append("[id=")
                        .append(matcher1.group(1).trim())
                        .append(",")
                        .append(state)
                        .append(", toa=")
                        .append(matcher1.group(8).trim())
                        .append(", , , ,")
                        .append("vo")
                        .append(", , , , , ] ");
            }
        }

            // The header is added even when no entry was built, so parseCurrentCalls then finds
            // nothing and calls sendEndAllCalls.
            kpi.insert(0, "D/RILJ    (  188): [0675]< GET_CURRENT_CALLS ");

            parseCurrentCalls(timestamp, kpi.toString());
        }
    }


    public final void parseCurrentCalls(long timestamp, String message)
    {
        EQLog.v("V3D-EQ-VOICE-SLM", "Found GET_CURRENT_CALLS : " + message);
        // this pattern define the current call values
        Pattern pattern = Pattern.compile("\\[id=(.*?),(.*?),.*?,.*?,.*?,.*?,(.*?),.*?,.*?,.*?,.*?,.*?\\]", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        // Group 1 is the id, group 2 the state name and group 3 the seventh field, read as call
        // info; an entry needs twelve fields before "]".
        Matcher matcherValues = pattern.matcher(message);

        // Declared outside the loop, so an entry with an unrecognised state name reuses the
        // previous entry's state, and the first entry gets UNKNOWN.
        VoiceCallState state = VoiceCallState.UNKNOWN;
        int callId;
        String callInfo;
        String callState;
        List<VoiceCallInfo> callInfoList = new ArrayList<VoiceCallInfo>();
        while (matcherValues.find())
        {
            callId = -1;
            callInfo = null;
            callState = null;
            try
            {
                // The group is parsed untrimmed, so an id with surrounding spaces such as "[id=
                // 2," falls back to -1.
                callId = Integer.parseInt(matcherValues.group(1));
            }
            catch (Exception e)
            {
                // do nothing, set default id to -1
                EQLog.w("V3D-EQ-VOICE-SLM", "Can't parse ID call : " + matcherValues.group(1) + ", set -1 for default id");
            }
            callState = matcherValues.group(2);
            callInfo = matcherValues.group(3);

            // Entries count as voice calls when the seventh field starts with "vo" or contains a 0
            // anywhere; others are logged and skipped.
            if (callInfo.startsWith("vo") || callInfo.contains("0"))
            {
                // Direction is reset for each entry. Only DIALING, INCOMING and WAITING set it, so
                // ALERTING, ACTIVE and HOLDING stay UNKNOWN.
                EQDirection direction = EQDirection.UNKNOWN;

                if ("DIALING".equalsIgnoreCase(callState))
                {
                    state = VoiceCallState.DIAL;
                    direction = EQDirection.OUTGOING;
                }
                else if ("INCOMING".equalsIgnoreCase(callState))
                {
                    state = VoiceCallState.INCOME;
                    direction = EQDirection.INCOMING;
                }
                else if ("ALERTING".equalsIgnoreCase(callState))
                {
                    state = VoiceCallState.ALERT;
                }
                else if ("WAITING".equalsIgnoreCase(callState))
                {
                    state = VoiceCallState.ALERT;
                    direction = EQDirection.INCOMING;
                }
                else if ("ACTIVE".equalsIgnoreCase(callState))
                {
                    state = VoiceCallState.ACTIVE;
                }
                else if ("HOLDING".equalsIgnoreCase(callState))
                {
                    state = VoiceCallState.HOLD;
                }

                EQLog.d("V3D-EQ-VOICE-SLM", "Values extract from the log (" + callId + "," + state + "," + callInfo + ")");

                // Each accepted entry becomes one VoiceCallInfo with the line's timestamp and a
                // null fourth argument.
                callInfoList.add(new VoiceCallInfo(timestamp, callId, state, null, direction, true));
            }
            else
            {
                EQLog.i("V3D-EQ-VOICE-SLM", "The log don't contains voice call information. Do nothing.");
            }
        }
        // One sendLogs call carries all entries of the line; a line with no voice entries is
        // reported as sendEndAllCalls.
        if (callInfoList.size() > 0)
        {
            listener.sendLogs(callInfoList);
        }
        else
        {
            listener.sendEndAllCalls();
        }

    }


    // Methods use to export the current vendor cause or code to another class.

    /**
     * Used to stop the logs monitor
     */
    public void stop()
    {
        // Stops the log monitor by calling start on the LogcatReader.
        logMonitor.start();
    }

    /**
     * Returns a copy of the saved disconnection reasons detected by the parser, or null if none are saved.
     * @param keepAfterRead if false, the saved disconnection reasons are cleared after the call.
     * @param timestamp the timestamp who is given by the previous step, only logged
     */
    public ArrayList getFailReasons(boolean keepAfterRead, long timestamp)
    {
        // Only the saved causes are read or cleared, and callCodes and errorTimestamp are
        // untouched. The timestamp difference is logged but not used to filter.
        EQLog.d("V3D-EQ-VOICE-SLM", "getFailReasons; timestamp : " + timestamp + "; currentErrorTimestamp : " + errorTimestamp + "; difference : " + Math.abs(errorTimestamp - timestamp));
        ArrayList vendorCausesToReturn = null;
        if (vendorCauses != null)
        {
            // Returning a copy keeps the caller's list apart from the saved one.
            vendorCausesToReturn = new ArrayList(vendorCauses);
            if (!keepAfterRead)
            {
                vendorCauses = null;
            }
        }
        return vendorCausesToReturn;
    }

    /**
     * Returns a copy of the saved error codes detected by the parser, or null if none are saved.
     * @param keepAfterRead if false, the saved error codes are cleared after the call.
     * @param timestamp the timestamp who is given by the previous step, only logged
     */
    public ArrayList getErrorCodes(boolean keepAfterRead, long timestamp)
    {
        // Same contract as getFailReasons, applied to callCodes only.
        EQLog.d("V3D-EQ-VOICE-SLM", "getErrorCodes; timestamp : " + timestamp + "; currentErrorTimestamp : " + errorTimestamp + "; difference : " + Math.abs(errorTimestamp - timestamp));
        ArrayList callCodesToReturn = null;
        if (callCodes != null)
        {
            callCodesToReturn = new ArrayList(this.callCodes);
            if (!keepAfterRead)
            {
                this.callCodes = null;
            }
        }
        return callCodesToReturn;
    }
}
